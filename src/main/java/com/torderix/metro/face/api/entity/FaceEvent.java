/*
 * Carries a result code and optional Intent from the face screens through EventBus.
 */
package com.torderix.metro.face.api.entity;

import android.content.Intent;

public class FaceEvent {

    public int resultCode;
    public Intent data;

    public FaceEvent(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
