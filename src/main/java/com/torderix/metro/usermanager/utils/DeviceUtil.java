/*
 * A single static switch turns an API level the caller passes into a printable Android release
 * label. It reads no device state itself, so the same level always gives the same text.
 */
package com.torderix.metro.usermanager.utils;

/**
 * Device helpers for the user API's device-info block.
 */
public class DeviceUtil {

    /**
     * Turns an API level into the Android release it belongs to, e.g. 28 gives "Android 9" and 27
     * gives "Android 8.1". A level this table does not know is given as "Android API n".
     */
    public static String transformSystemVersionToName(int sdkInt) {
        // name is set only by a known case; the default returns early instead, so the final
        // concatenation never sees it unset.
        String name;
        switch (sdkInt) {
            // Levels that share one release fall through to one label: 14 and 15 both give "4.0",
            // as 19 and 20 both give "4.4".
            case 14:
            case 15:
                name = "4.0";
                break;
            case 16:
                name = "4.1";
                break;
            case 17:
                name = "4.2";
                break;
            case 18:
                name = "4.3";
                break;
            case 19:
            case 20:
                name = "4.4";
                break;
            case 21:
                name = "5.0";
                break;
            case 22:
                name = "5.1";
                break;
            case 23:
                name = "6.0";
                break;
            case 24:
                name = "7.0";
                break;
            case 25:
                name = "7.1";
                break;
            case 26:
                name = "8.0";
                break;
            case 27:
                name = "8.1";
                break;
            // From 28 on the label has no ".0", so 28 gives "Android 9"; 32 is the one non-numeric
            // label, "12L".
            case 28:
                name = "9";
                break;
            case 29:
                name = "10";
                break;
            case 30:
                name = "11";
                break;
            case 31:
                name = "12";
                break;
            case 32:
                name = "12L";
                break;
            case 33:
                name = "13";
                break;
            case 34:
                name = "14";
                break;
            case 35:
                name = "15";
                break;
            case 36:
                name = "16";
                break;
            // Anything below 14 or above 36, zero and negatives included, ends here: 13 gives
            // "Android API 13", -1 gives "Android API -1".
            default:
                return "Android API " + sdkInt;
        }
        return "Android " + name;
    }
}
