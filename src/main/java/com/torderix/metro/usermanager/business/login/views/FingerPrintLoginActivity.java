/*
 * Shows the fingerprint login screen for the mobile number kept in the login shared preferences.
 * onCreate reads that number and decrypts it when it is not a plain phone number. It then hands
 * the number to a FingerPrintLoginPresenter before attaching this activity as the presenter's
 * view. Taps on the fingerprint icon or the start text open a login-type fingerprint dialog for
 * that number, while the header's right text and the switch text pass account switching and
 * password login to the presenter. onDestroy dismisses a dialog that is still showing and then
 * detaches the presenter.
 */
package com.torderix.metro.usermanager.business.login.views;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torderix.keymodule.KeyUtil;
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.basebiz.dialog.DefaultFingerPrintDialog;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.uikit.dialog.BwtFingerPrintDialog;
import com.torderix.metro.usermanager.LoginConstants;
import com.torderix.metro.usermanager.R;
import com.torderix.metro.usermanager.business.login.FingerPrintLoginContract;
import com.torderix.metro.usermanager.business.login.presenter.FingerPrintLoginPresenter;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * <p>Description  : 指纹登录.</p>
 */
public class FingerPrintLoginActivity extends BaseActivity implements FingerPrintLoginContract.View {

    /**
     * These fields are filled by FingerPrintLoginActivity_ViewBinding, and the five clickable ones
     * all route their clicks to onViewClicked.
     */
    @BindView(R.id.iv_head_back)
    ImageView ivHeadBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.user_sdv)
    SimpleDraweeView userSdv;
    @BindView(R.id.user_tv_phone)
    TextView userTvPhone;
    @BindView(R.id.user_iv_finger_print_icon)
    ImageView userIvFingerPrintIcon;
    @BindView(R.id.user_tv_start)
    TextView userTvStart;
    @BindView(R.id.user_tv_switch)
    TextView userTvSwitch;

    private FingerPrintLoginPresenter mPresenter;

    /**
     * After onCreate this holds the plain number, and both the presenter and every fingerprint
     * dialog built here read it.
     */
    private String mMobile;
    /**
     * Stays null until the first showFingerPrintDialog call and is replaced on each later call, so
     * onDestroy can only dismiss the latest dialog.
     */
    private DefaultFingerPrintDialog mFingerPrintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If nothing is stored, the empty default fails the phone check below and also goes
        // through decryption.
        mMobile = SPUtil.getString(this, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_CURR_MOBILE_KEY, "");
        // a stored value that is not a plain phone number is XOR-encrypted
        if (!CommonUtil.checkPhoneNumber(mMobile)) {
            mMobile = KeyUtil.decryptByXor(mMobile, "XOR_KEY_PLACEHOLDER");
        }
        // setMobile runs before attachView, so the presenter already has the number when it gets
        // its view.
        mPresenter = new FingerPrintLoginPresenter(this);
        mPresenter.setMobile(mMobile);
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a page where no dialog was ever opened, and dismissing a showing
        // dialog here keeps its window from outliving the activity.
        if (mFingerPrintDialog != null && mFingerPrintDialog.isShowing()) {
            mFingerPrintDialog.dismiss();
        }
        // The presenter is detached before super.onDestroy so it stops calling back into a view
        // that is being torn down.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_finger_print_login;
    }

    @Override
    public void showLastLoginMobile(String mobile) {
        userTvPhone.setText(mobile);
    }

    @Override
    public String getPageTitle() {
        return this.getString(R.string.user_finger_print_login);
    }

    @Override
    public void showFingerPrintDialog() {
        // A new dialog is built on every call, and the field then points only at the newest one.
        mFingerPrintDialog = new DefaultFingerPrintDialog.Builder(this)
                .setType(BwtFingerPrintDialog.DialogType.LOGIN)
                .setMobile(mMobile).create();
        mFingerPrintDialog.show();
    }


    @OnClick({R.id.iv_head_back, R.id.tv_head_right, R.id.user_iv_finger_print_icon, R.id.user_tv_start, R.id.user_tv_switch})
    public void onViewClicked(View view) {
        // The fingerprint icon and the start text lead to the same dialog, so only the id decides
        // which branch runs.
        int id = view.getId();
        if (id == R.id.iv_head_back) {
            //返回
            closeCurrPage();
        } else if (id == R.id.tv_head_right) {
            //切换账号
            mPresenter.switchAccount();
        } else if (id == R.id.user_iv_finger_print_icon) {
            showFingerPrintDialog();
        } else if (id == R.id.user_tv_start) {
            showFingerPrintDialog();
        } else if (id == R.id.user_tv_switch) {
            //切换至密码登录
            mPresenter.switchPwdLogin();
        }
    }
}
