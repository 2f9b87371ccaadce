/*
 * Gives fragments implementing BaseView a shared set of page helpers: loading dialog, toast, alert
 * dialog, keyboard control and finishing the host activity. Each helper first checks that the
 * fragment is attached and does nothing when getActivity() is null. On every onCreate, including
 * recreation after a configuration change, the fragment posts a CommBizEvent on the default
 * EventBus. At most one loading dialog is tracked in mLoadingDialog, and onDestroyView dismisses
 * it so it does not outlive the view.
 */
package com.torderix.metro.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torderix.R;
import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.base.systemattr.StatusBarUtil;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.tools.KeyBoardUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.metro.uikit.dialog.BwtLoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面基类
 */

public abstract class BaseFragment extends Fragment implements BaseView {
    private Dialog mLoadingDialog;
    /**
     * Default status bar colour resource; setStatusBarColor overwrites it before applying the new
     * colour to the host activity.
     */
    private int mStatusColor = R.color.base_white_translucent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event is keyed "BWTPopBanner" and carries getClass().getName(), so subscribers
        // receive the concrete subclass name rather than BaseFragment.
        EventBus.getDefault().post(new CommBizEvent("BWTPopBanner", getClass().getName()));
    }

    @Override
    public void setStatusBarColor(int color) {
        mStatusColor = color;
        StatusBarUtil.setStatusBarColor(getActivity(), mStatusColor);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here stops a loading dialog from staying on screen after the fragment's view
        // is gone.
        dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoadingDialog(CharSequence title, CharSequence msg) {
        // Delegates with cancelable false, so by default the user cannot cancel the loading
        // dialog.
        showLoadingDialog(title, msg, false);
    }

    @Override
    public void showLoadingDialog(CharSequence title, CharSequence msg, boolean cancelable) {
        if (getActivity() == null) {
            return;
        }
        // Dismissing first keeps only one dialog alive; without it the old dialog would stay
        // visible with nothing left to dismiss it.
        dismissLoadingDialog();
        mLoadingDialog = new BwtLoadingDialog(getActivity()).setLoadingMessage(msg);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            // Clearing the field makes later calls, such as the one in onDestroyView, do nothing.
            mLoadingDialog = null;
        }
    }

    @Override
    public void toastMessage(String message) {
        if (getActivity() == null) {
            return;
        }

        ToastUtil.showMessage(getActivity(), message);
    }

    @Override
    public void showAlertDialog(CharSequence title, CharSequence message, CharSequence[] buttons, final OnAlertDialogCallback callback) {
        if (getActivity() == null) {
            return;
        }
        BwtAlertDialog.Builder builder = new BwtAlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(message)
                .setButtons(buttons, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            // getActivity() is read when the button is clicked and may be null by
                            // then; the which value the dialog reports is passed on unchanged.
                            callback.onClick(getActivity(), which);
                        }
                    }
                }).create().show();
    }

    @Override
    public void closeCurrPage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void hideSoftKeyboard() {
        if (getActivity() != null) {
            KeyBoardUtil.hideKeyboard(getActivity());
        }
    }

    @Override
    public void showSoftKeyboard() {
        if (getActivity() != null) {
            KeyBoardUtil.openKeyboard(getActivity());
        }
    }

    /**
     * 返回页面的名称
     */
    protected String getPageName() {
        // Returns an empty string here; subclasses override it to supply a page name.
        return "";
    }
}
