package com.hjy.encryption;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the com.hjy.encryption library, which is not served: Base64 with the flags of
 * android.util.Base64 (0 default: lines of 76 characters ending in "\n"; 1 NO_PADDING; 2 NO_WRAP;
 * 4 CRLF; 8 URL_SAFE), done with java.util.Base64.
 */
public class Base64 {

    public static final int DEFAULT = 0;
    public static final int NO_PADDING = 1;
    public static final int NO_WRAP = 2;
    public static final int CRLF = 4;
    public static final int URL_SAFE = 8;

    /** Encodes data as Base64 text bytes (US-ASCII). */
    public static byte[] encode(byte[] data, int flags) {
        java.util.Base64.Encoder encoder = (flags & URL_SAFE) != 0 ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder();
        if ((flags & NO_PADDING) != 0) {
            encoder = encoder.withoutPadding();
        }
        String text = encoder.encodeToString(data);
        if ((flags & NO_WRAP) == 0) {
            String eol = (flags & CRLF) != 0 ? "\r\n" : "\n";
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < text.length(); i += 76) {
                sb.append(text, i, Math.min(text.length(), i + 76)).append(eol);
            }
            text = sb.toString();
        }
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    /** Decodes Base64 text (line breaks and white space are skipped; both alphabets are read). */
    public static byte[] decode(String text, int flags) {
        if (text == null) {
            return null;
        }
        String s = text.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
        int pad = (4 - s.length() % 4) % 4;
        StringBuilder sb = new StringBuilder(s);
        for (int i = 0; i < pad; i++) {
            sb.append('=');
        }
        return java.util.Base64.getDecoder().decode(sb.toString());
    }
}
