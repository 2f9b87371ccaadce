package com.torderix.metro.base.mvp;

import android.content.Context;

/**
 * The page side of the MVP contracts: what every presenter may ask of its page (status bar,
 * loading and alert dialogs, toasts, the soft keyboard, closing). BaseActivity and BaseFragment
 * implement it.
 */
public interface BaseView {

    /**
     * @param color a colour resource id
     */
    void setStatusBarColor(int color);

    void showLoadingDialog(CharSequence title, CharSequence message);

    void showLoadingDialog(CharSequence title, CharSequence message, boolean cancelable);

    void dismissLoadingDialog();

    void toastMessage(String message);

    /**
     * @param buttons  button labels, left to right; null gives the dialog's default button
     * @param callback told the index of the pressed button; may be null
     */
    void showAlertDialog(CharSequence title, CharSequence message, CharSequence[] buttons, OnAlertDialogCallback callback);

    void closeCurrPage();

    void hideSoftKeyboard();

    void showSoftKeyboard();

    interface OnAlertDialogCallback {
        /**
         * @param resultCode the index of the pressed button
         */
        void onClick(Context context, int resultCode);
    }
}
