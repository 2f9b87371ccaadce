package com.torderix.dysdk.qrcode.create;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Creation time stamped on a generated code.
 */
class Clock {

    static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }
}
