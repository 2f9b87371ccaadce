package com.torderix.metro.face;

import com.torderix.metro.base.BaseApplication;

import java.io.File;

/**
 * Files of the face check: the liveness SDK's license and models are copied into FILES_PATH, and
 * a check leaves its signed result (FILE_POTOBUF_RESULT) and the face picture (FILE_IMAGE) there.
 */
public final class FaceConstants {

    /**
     * Ends with a separator, so a file name can be appended directly.
     */
    public static final String FILES_PATH = BaseApplication.getINSTANCE().getFilesDir().getAbsolutePath()
            + File.separator + "metro_face" + File.separator;

    public static final String FILE_POTOBUF_RESULT = FILES_PATH + "silent_liveness_result.protobuf";

    public static final String FILE_IMAGE = FILES_PATH + "silent_liveness_image.jpg";

    private FaceConstants() {
    }
}
