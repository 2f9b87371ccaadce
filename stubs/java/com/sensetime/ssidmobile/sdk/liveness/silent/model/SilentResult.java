/*
 * Stand-in for the SenseTime SSID silent liveness SDK, which is not served: the result of one
 * check: the signed result data, the chosen face pictures (JPEG bytes) and the face's rectangle in
 * them.
 */
package com.sensetime.ssidmobile.sdk.liveness.silent.model;

import android.graphics.Rect;

import java.util.List;

public class SilentResult {

    private final byte[] protobufData;
    private final List<byte[]> images;
    private final Rect faceRect;

    public SilentResult(byte[] protobufData, List<byte[]> images, Rect faceRect) {
        this.protobufData = protobufData;
        this.images = images;
        this.faceRect = faceRect;
    }

    public byte[] getProtobufData() {
        return protobufData;
    }

    public List<byte[]> getImages() {
        return images;
    }

    public Rect getFaceRect() {
        return faceRect;
    }
}
