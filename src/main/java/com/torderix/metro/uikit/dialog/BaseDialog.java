package com.torderix.metro.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.torderix.R;

/**
 * 弹窗基类：无标题、透明窗口背景、半透明遮罩（BwtAlertDialogStyle），默认居中、淡入淡出，
 * 宽度为屏幕宽度减去 {@link #getMargin()}（dp）。Subclasses change the margin by overriding
 * getMargin, and the position and animation by calling or overriding configWindowAttr.
 */
public class BaseDialog extends Dialog {

    private static final int DEFAULT_MARGIN_DP = 40;

    public BaseDialog(Context context) {
        super(context, R.style.BwtAlertDialogStyle);
        configWindowAttr(Gravity.CENTER, R.style.BwtCenterAlphaAnimation, getMargin());
    }

    /**
     * @return the total horizontal space (dp) left beside the dialog; 0 gives a full-width dialog
     */
    protected int getMargin() {
        return DEFAULT_MARGIN_DP;
    }

    /**
     * Places the dialog window.
     *
     * @param gravity    where the window sits, e.g. {@link Gravity#CENTER} or {@link Gravity#BOTTOM}
     * @param animations the window animation style, e.g. R.style.BwtBottomMenuAnimation; 0 for none
     * @param margin     the total horizontal space (dp) beside the window; the width is the screen
     *                   width minus it. A negative margin leaves the width to the content.
     */
    protected void configWindowAttr(int gravity, int animations, int margin) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(animations);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (margin >= 0) {
            int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin,
                    getContext().getResources().getDisplayMetrics());
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels - marginPx;
        } else {
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity;
        window.setAttributes(lp);
    }
}
