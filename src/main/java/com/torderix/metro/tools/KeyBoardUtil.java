/*
 * Hides or shows the soft keyboard through the system InputMethodManager, acting on the activity's
 * focused view; a null activity is ignored.
 */
package com.torderix.metro.tools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for an activity's focused view.
 */
public class KeyBoardUtil {

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // hideSoftInputFromWindow needs only a window token, so with nothing focused the decor
        // view, which belongs to the same window, supplies it.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void openKeyboard(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view there is nothing to type into, so nothing is shown; SHOW_IMPLICIT
        // marks the request as not made directly by the user.
        if (imm != null && view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
