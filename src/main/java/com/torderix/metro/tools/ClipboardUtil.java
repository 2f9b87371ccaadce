/*
 * Reads and clears the system clipboard. Reading returns an empty string rather than null in every
 * failure case checked below.
 */
package com.torderix.metro.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The text on the system clipboard.
 */
public class ClipboardUtil {

    /** The clipboard's first item as text, "" when empty or not text. */
    public static String getClipboardContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText turns a non-text item, such as a URI, into text where it can.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    public static void clearClipboardContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // Clearing puts an empty plain-text clip in place, so a later getClipboardContent
            // returns "".
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
