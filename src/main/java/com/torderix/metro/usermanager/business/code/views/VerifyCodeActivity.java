/*
 * Runs the screen where the user types the verification code sent to a phone number. One screen
 * serves registration, login, forgotten and changed passwords, a phone change and binding a phone
 * after a third-party login. onCreate reads the phone and code type from saved state or the launch
 * intent, then builds and attaches a NewVerifyCodePresenter, calls init and requests the first
 * code. The entered code and the agreement checkbox are fed to checkNextBtnStatus on every change.
 * Clicks reach the presenter through onViewClicked, and the overridden contract methods at the end
 * let the attached presenter relabel and toggle views.
 */
package com.torderix.metro.usermanager.business.code.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.tools.KeyBoardUtil;
import com.torderix.metro.uikit.vercode.VerificationAction;
import com.torderix.metro.uikit.vercode.VerificationCodeEditText;
import com.torderix.metro.usermanager.R;
import com.torderix.metro.usermanager.business.code.NewVerifyCodeContract;
import com.torderix.metro.usermanager.business.code.persenter.NewVerifyCodePresenter;

/**
 * description：输入验证码页面
 */
public class VerifyCodeActivity extends BaseActivity implements NewVerifyCodeContract.View {

    /**
     * 注册
     */
    public static final String TYPE_REGISTER = "0";
    /**
     * 登录
     */
    public static final String TYPE_LOGIN = "1";
    /**
     * 忘记密码
     */
    public static final String TYPE_FORGOT_PWD = "2";
    /**
     * 修改密码
     */
    public static final String TYPE_MODIFY_PWD = "3";
    /**
     * 修改手机号码
     */
    public static final String TYPE_CHANGE_PHONE = "4";
    /**
     * 一键登录的绑定手机号
     */
    public static final String TYPE_AUTHLOGIN_BINDPHONE = "5";

    /**
     * Assigned by VerifyCodeActivity_ViewBinding, which also wires the ids in onViewClicked's
     * annotation to that method; all are null again after unbind.
     */
    @BindView(R.id.iv_head_back)
    ImageView ivHeadBack;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_second_title)
    TextView tvSecondTitle;
    @BindView(R.id.et_code)
    VerificationCodeEditText etCode;
    @BindView(R.id.tv_resend_code)
    TextView tvResendCode;
    @BindView(R.id.tv_no_code_warning)
    TextView tvNoCodeWarning;
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_quicklogin_link)
    TextView tvQuickloginAgreenmentLink;
    @BindView(R.id.tv_quicklogin_agreenment)
    TextView tvQuickloginAgreenment;
    @BindView(R.id.tv_quicklogin_privacy_agreenment)
    TextView tvQuickloginPrivacyAgreenment;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_login_by_pwd)
    TextView tvLoginByPwd;

    /**
     * Created and attached in onCreate, detached in onDestroy.
     */
    private NewVerifyCodePresenter mPresenter;
    private String mMobile;
    /**
     * Last completed code, or null while input is incomplete; passed to checkNextBtnStatus and
     * onNextBtnClick.
     */
    private String mCode;
    private String mCodeType;
    /**
     * These two are set only for TYPE_AUTHLOGIN_BINDPHONE, so every other type passes null to
     * onNextBtnClick. They are read from the launch intent on every creation, restores included,
     * and onSaveInstanceState does not store them.
     */
    private String authOpenId;
    private String authOpenType;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_verify_code;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.user_new_login_code_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent, so a recreated screen keeps the same phone and type;
        // the keys match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mMobile = savedInstanceState.getString("phone");
            mCodeType = savedInstanceState.getString("code_type");
        } else {
            mMobile = getIntent().getStringExtra("phone");
            mCodeType = getIntent().getStringExtra("code_type");
        }

        // A missing or empty type falls back to registration, so switchViewByType always gets a
        // known value from here.
        if (TextUtils.isEmpty(mCodeType)) {
            mCodeType = TYPE_REGISTER;
        }

        // Modify-password and change-phone flows may omit the phone; then the logged-in user's
        // stored mobile is used, and that number is shown and sent to.
        if (TextUtils.isEmpty(mMobile) && (TextUtils.equals(mCodeType, TYPE_MODIFY_PWD) || TextUtils.equals(mCodeType, TYPE_CHANGE_PHONE))) {
            mMobile = UserManager.getInstance(this).getUserInfo().getMobile();
        }

        if (TextUtils.equals(mCodeType, TYPE_AUTHLOGIN_BINDPHONE)) {
            authOpenType = getIntent().getStringExtra("opentype");
            authOpenId = getIntent().getStringExtra("openid");
        }

        tvSecondTitle.setText(getString(R.string.user_new_login_code_send_phone, mMobile));

        mPresenter = new NewVerifyCodePresenter(this);
        mPresenter.attachView(this);
        mPresenter.init(mCodeType);

        if (TextUtils.equals(mCodeType, TYPE_MODIFY_PWD)) {
            // For a password change the user confirms the target number first; the code is sent
            // only for which == 1, the second button (confirm), so cancel sends nothing.
            showAlertDialog(getString(R.string.bwt_hint),
                    String.format(getString(R.string.user_modify_pwd_warning), mMobile),
                    new String[]{getString(R.string.bwt_cancel), getString(R.string.bwt_confirm)}, new BaseView.OnAlertDialogCallback() {
                        @Override
                        public void onClick(Context context, int which) {
                            if (which == 1) {
                                mPresenter.sendVerifyCode(mMobile);
                            }
                        }
                    });
        } else {
            mPresenter.sendVerifyCode(mMobile);
        }

        etCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                // Any edit invalidates the last completed code until input completes again.
                mCode = null;
                // Passing null keeps the button state tied to a complete code: for example,
                // deleting one digit of a finished code re-checks with no code.
                mPresenter.checkNextBtnStatus(mCode, cbAgreement.isChecked());
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // mCode is set only when input completes. It stays null until the first
                // completion, and later edits clear it in onVerCodeChanged.
                mCode = s.toString();
                mPresenter.checkNextBtnStatus(mCode, cbAgreement.isChecked());
            }
        });

        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // Uses the new checked state from the event together with the current mCode.
                mPresenter.checkNextBtnStatus(mCode, isCheck);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here lets the presenter stop reaching this view once the screen is destroyed.
        mPresenter.detachView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only phone and type are saved; mCode is not, so after recreation the code must be
        // completed again before it is set.
        outState.putString("phone", mMobile);
        outState.putString("code_type", mCodeType);
    }

    @OnClick({R.id.iv_head_back,
            R.id.tv_resend_code,
            R.id.tv_no_code_warning,
            R.id.tv_quicklogin_agreenment,
            R.id.tv_quicklogin_privacy_agreenment,
            R.id.btn_next,
            R.id.tv_login_by_pwd})
    public void onViewClicked(View view) {
        // Each id here must also appear in the annotation above, or the binding class never routes
        // its click here.
        if (view.getId() == R.id.iv_head_back) {
            closeCurrPage();
        } else if (view.getId() == R.id.tv_resend_code) {
            // Clears the previous entry before a new code is requested.
            etCode.setText("");
            mPresenter.sendVerifyCode(mMobile);
        } else if (view.getId() == R.id.tv_no_code_warning) {
            mPresenter.onCannotReceiveCodeClick();
        } else if (view.getId() == R.id.tv_quicklogin_agreenment) {
            mPresenter.onAgreementClick();
        } else if (view.getId() == R.id.tv_quicklogin_privacy_agreenment) {
            mPresenter.onPrivacyAgreementClick();
        } else if (view.getId() == R.id.btn_next) {
            // Submits whatever mCode holds, which is null if the code was never completed or was
            // edited since.
            KeyBoardUtil.hideKeyboard(this);
            mPresenter.onNextBtnClick(mMobile, mCode, authOpenType, authOpenId);
        } else if (view.getId() == R.id.tv_login_by_pwd) {
            mPresenter.onLoginByPwdClick(mMobile);
        }
    }

    @Override
    public void showResendCodeText(String text) {
        tvResendCode.setText(text);
    }

    /**
     * Register and phone-binding show the agreement checkbox and links, while login shows only the
     * password-login link. The password and phone-change types hide both and differ only in the
     * button text. A value matching no case leaves the views unchanged, and a null value throws
     * NullPointerException, as a switch on a String does.
     */
    @Override
    public void switchViewByType(String codeType) {
        switch (codeType) {
            case TYPE_REGISTER:
                btnNext.setText(R.string.user_register);
                cbAgreement.setVisibility(View.VISIBLE);
                tvQuickloginAgreenment.setVisibility(View.VISIBLE);
                tvQuickloginAgreenmentLink.setVisibility(View.VISIBLE);
                tvQuickloginPrivacyAgreenment.setVisibility(View.VISIBLE);
                tvLoginByPwd.setVisibility(View.GONE);
                break;
            case TYPE_LOGIN:
                btnNext.setText(R.string.user_login);
                cbAgreement.setVisibility(View.GONE);
                tvQuickloginAgreenment.setVisibility(View.GONE);
                tvQuickloginAgreenmentLink.setVisibility(View.GONE);
                tvQuickloginPrivacyAgreenment.setVisibility(View.GONE);
                tvLoginByPwd.setVisibility(View.VISIBLE);
                break;
            case TYPE_FORGOT_PWD:
            case TYPE_MODIFY_PWD:
                btnNext.setText(R.string.user_next_step);
                cbAgreement.setVisibility(View.GONE);
                tvQuickloginAgreenment.setVisibility(View.GONE);
                tvQuickloginAgreenmentLink.setVisibility(View.GONE);
                tvQuickloginPrivacyAgreenment.setVisibility(View.GONE);
                tvLoginByPwd.setVisibility(View.GONE);
                break;
            case TYPE_AUTHLOGIN_BINDPHONE:
                btnNext.setText(R.string.login_authlogin_submit);
                cbAgreement.setVisibility(View.VISIBLE);
                tvQuickloginAgreenment.setVisibility(View.VISIBLE);
                tvQuickloginAgreenmentLink.setVisibility(View.VISIBLE);
                tvQuickloginPrivacyAgreenment.setVisibility(View.VISIBLE);
                tvLoginByPwd.setVisibility(View.GONE);
                break;
            case TYPE_CHANGE_PHONE:
                btnNext.setText(R.string.qrcode_ok);
                cbAgreement.setVisibility(View.GONE);
                tvQuickloginAgreenment.setVisibility(View.GONE);
                tvQuickloginAgreenmentLink.setVisibility(View.GONE);
                tvQuickloginPrivacyAgreenment.setVisibility(View.GONE);
                tvLoginByPwd.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Also reveals the can't-receive-code link; disableSendCodeBtn never hides it again, so it
     * stays visible once shown.
     */
    @Override
    public void enableSendCodeBtn() {
        tvNoCodeWarning.setVisibility(View.VISIBLE);
        tvResendCode.setTextColor(getResources().getColor(R.color.bwt_primary_ui_color_login));
        tvResendCode.setClickable(true);
    }

    /**
     * Greys the resend text and stops it taking clicks, so onViewClicked cannot resend until
     * enableSendCodeBtn runs.
     */
    @Override
    public void disableSendCodeBtn() {
        tvResendCode.setTextColor(getResources().getColor(R.color.user_new_login_second_color));
        tvResendCode.setClickable(false);
    }

    @Override
    public void focusCodeEditText() {
        etCode.requestFocus();
    }

    /**
     * The enabled state comes only from the presenter's checkNextBtnStatus.
     */
    @Override
    public void setNextBtnEnabled(boolean enabled) {
        btnNext.setEnabled(enabled);
    }

}
