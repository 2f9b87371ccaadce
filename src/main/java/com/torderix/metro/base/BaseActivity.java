/*
 * Base for the app's activities: it applies the saved locale, inflates the subclass layout, binds
 * views, styles the status bar and implements the BaseView helpers for loading dialogs, alerts,
 * toasts and the keyboard. Every subclass shares the static BaseModule.IS_ACTIVE flag. onStop
 * clears it and posts EnterBackgroundEvent when the app is no longer running, and the next
 * onResume sets it again and posts BackToForegroundEvent, so each event fires once per transition.
 * At most one loading dialog is tracked, and it is dismissed on destroy.
 */
package com.torderix.metro.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.torderix.R;
import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.base.systemattr.StatusBarUtil;
import com.torderix.metro.base.trace.TraceManager;
import com.torderix.metro.language.LocaleUtil;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.sharedata.event.BackToForegroundEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.EnterBackgroundEvent;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.KeyBoardUtil;
import com.torderix.metro.tools.ScreenUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.metro.uikit.dialog.BwtLoadingDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends FragmentActivity implements BaseView {

    /**
     * Default color is translucent white from API 23, where the status bar is also switched to
     * dark icons, and translucent black below, where that flag is not set.
     */
    private int mStatusColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
            R.color.base_white_translucent : R.color.base_black_translucent;

    private Dialog mLoadingDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // LocaleUtil may return null, in which case the plain base context is attached so the
        // activity still starts.
        Context context = LocaleUtil.initLocale(newBase);
        if(context != null){
            super.attachBaseContext(context);
        }else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks views up in the
        // inflated content.
        setContentView(getLayoutId());
        setStatusBarStyle();
        ButterKnife.bind(this);
        // Posted on every creation with the activity's class name, so subscribers learn which page
        // was just opened.
        EventBus.getDefault().post(new CommBizEvent("BWTPopBanner", this.getClass().getName()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        TraceManager.getInstance().onResume(this);
        // A false flag means an earlier onStop saw the app leave the foreground; setting it here
        // limits the foreground event to once per return.
        if (!BaseModule.IS_ACTIVE) {
            Logger.d("BaseActivity", "com.torderix.metro.base.BaseActivity", "onResume", "app 从后台唤醒进入前台");
            BaseModule.IS_ACTIVE = true;
            //  唤醒事件
            EventBus.getDefault().post(new BackToForegroundEvent());
        }

        if (!TextUtils.isEmpty(getPageTitle())) {
            Logger.i("i", getClass().getName(), "onResume", getPageTitle());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        TraceManager.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //  判断后台
        if (!CommonUtil.isAppRunning(this)) {
            Logger.d("BaseActivity", "com.torderix.metro.base.BaseActivity", "onStop", "app进入后台...");
            BaseModule.IS_ACTIVE = false;
            EventBus.getDefault().post(new EnterBackgroundEvent());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    private void setStatusBarStyle() {
        // The check includes API 21 itself, so styling starts at API 22.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0及以下的版本不做处理
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// 状态栏使用深色图标
        }

        StatusBarUtil.setStatusBarColor(this, mStatusColor);
    }

    @Override
    public void setStatusBarColor(int color) {
        // Stored as well as applied, so mStatusColor matches what the bar now shows.
        mStatusColor = color;
        StatusBarUtil.setStatusBarColor(this, color);
    }

    @Override
    public void showLoadingDialog(CharSequence title, CharSequence message) {
        showLoadingDialog(title, message, false);
    }

    @Override
    public void showLoadingDialog(CharSequence title, CharSequence message, boolean cancelable) {
        // Skipped while finishing; otherwise any earlier dialog is closed first, so mLoadingDialog
        // only ever holds the one on screen and dismissLoadingDialog can close it.
        if (isFinishing()) {
            return;
        }
        dismissLoadingDialog();
        BwtLoadingDialog loadingDialog = new BwtLoadingDialog(this);
        loadingDialog.setLoadingMessage(message);
        mLoadingDialog = loadingDialog;
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        // Clearing the field after dismiss makes repeated calls, such as the one from onDestroy,
        // do nothing.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void toastMessage(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void showAlertDialog(CharSequence title, CharSequence msg, CharSequence[] buttons, final OnAlertDialogCallback callback) {
        // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return;
        }

        if (isFinishing()) {
            return;
        }
        new BwtAlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setButtons(buttons, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            // which is the clicked button's value as passed by the dialog; a null
                            // callback makes the click do nothing here.
                            callback.onClick(BaseActivity.this, which);
                        }
                    }
                }).create().show();
    }

    @Override
    public void closeCurrPage() {
        finish();
    }

    @Override
    public void hideSoftKeyboard() {
        KeyBoardUtil.hideKeyboard(this);
    }

    @Override
    public void showSoftKeyboard() {
        KeyBoardUtil.openKeyboard(this);
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup contentView = (ViewGroup) getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            contentView.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
            getWindow().setStatusBarColor(getStatusBarColor());
        }
    }

    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    public abstract int getLayoutId();

    public abstract String getPageTitle();

    protected boolean isTranslucentStatusBar() {
        return false;
    }
}
