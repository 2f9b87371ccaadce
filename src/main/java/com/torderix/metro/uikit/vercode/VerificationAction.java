/*
 * Contract for a code input that accepts one listener, which hears every text change and the
 * moment all digits are filled.
 */
package com.torderix.metro.uikit.vercode;

/**
 * 验证码输入控件的对外行为。
 */
public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {

        /** 输入内容变化（同 TextWatcher.onTextChanged） */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /** 已输满全部位数 */
        void onInputCompleted(CharSequence s);
    }
}
