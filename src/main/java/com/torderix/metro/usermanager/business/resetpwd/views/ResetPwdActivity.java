/*
 * Runs the whole find-password or change-password flow on one page. The user types the phone, SMS
 * code and two new passwords, a code is sent, and submit chains two old-API requests: checkCode
 * returns an auth id and changePwd uses it. mAction selects the flow, and with it the title, the
 * code type, whether a user id is sent and whether the phone row shows. Text watchers enable the
 * two buttons only for plausible input, and a 60-second countdown holds the send button off.
 * Pending requests share one CompositeDisposable, which onDestroy clears along with the timer; on
 * success the page posts the shared reset-success event and closes.
 */
package com.torderix.metro.usermanager.business.resetpwd.views;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.base.mvp.consumer.BaseApiErrorConsumer;
import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.KeyBoardUtil;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.uikit.BwtMaterialEditText;
import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.metro.usermanager.R;
import com.torderix.metro.usermanager.api.UserApi;
import com.torderix.metro.usermanager.business.pwd.presenter.RepeatPwdPresenter;
import com.torderix.metro.usermanager.entity.CheckCodeEntity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 找回密码 / 修改密码（单页）：手机号、验证码和两次新密码在同一页填写。
 * mAction 0 finds a forgotten password for the number typed in; 1 (ModifyPwdActivity) changes the
 * password of the logged-in user, whose number is filled in and whose phone row is hidden.
 */
public class ResetPwdActivity extends BaseActivity {

    /**
     * Values of mAction; the logged-in variant switches to ACTION_MODIFY.
     */
    public static final int ACTION_RESET = 0;
    public static final int ACTION_MODIFY = 1;

    /**
     * Code types of the old user API for the two actions.
     */
    private static final String CODE_TYPE_RESET = com.torderix.metro.usermanager.api.bas.UserApi.CODEFLAG_FINDPWD;
    /**
     * getCodeType picks one of these for both the send and the check, so a code is checked under
     * the type it was sent with.
     */
    private static final String CODE_TYPE_MODIFY = com.torderix.metro.usermanager.api.bas.UserApi.CODEFLAG_RESETPWD;

    /**
     * A 60 000 ms countdown that ticks every 1000 ms in startCountDown.
     */
    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;

    @BindView(R.id.topbar_header)
    BwtTopBarView mTopBar;
    @BindView(R.id.et_phone)
    BwtMaterialEditText mEtPhone;
    @BindView(R.id.et_code)
    BwtMaterialEditText mEtCode;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.ed_pwd_1)
    BwtMaterialEditText mEtPwd1;
    @BindView(R.id.ed_pwd_2)
    BwtMaterialEditText mEtPwd2;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.rl_edit_phone)
    RelativeLayout mRlPhone;

    /**
     * 0：找回密码，1：修改密码. A subclass sets it before calling super.onCreate.
     */
    protected int mAction = ACTION_RESET;

    /**
     * Holds every request of the page; clearing it in onDestroy disposes any that are still
     * pending, so their callbacks do not reach a destroyed page.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * The latest send request; a new send removes it from the composite first, which disposes it
     * if it is still running.
     */
    private Disposable mSendCodeDisposable;
    /**
     * The current request of the submit chain: first the code check, then the password change that
     * replaces it in this field.
     */
    private Disposable mSubmitDisposable;
    /**
     * Null until the first successful send, and null again after onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * True from a successful send until the countdown ends; phone edits leave the button alone
     * meanwhile.
     */
    private boolean mCodeCountDown = false;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_reset_pwd;
    }

    @Override
    public String getPageTitle() {
        // Read after super.onCreate in onCreate, so mAction must be settled by then.
        return getString(mAction == ACTION_MODIFY ? R.string.user_modify_pwd_title : R.string.user_reset_pwd_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle(getPageTitle());
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                closeCurrPage();
            }

            @Override
            public void onClickRight() {

            }
        });
        // Changing the password is for the logged-in number only, so it is filled in and hidden.
        if (mAction == ACTION_MODIFY) {
            // The number comes from the stored user info; even hidden, the field still feeds
            // getPhone for both requests.
            mEtPhone.setText(UserManager.getInstance(this).getUserInfo().getMobile());
            mRlPhone.setVisibility(View.GONE);
        } else {
            // Finding a password can start from a number passed as the "phone" extra; a missing or
            // empty extra leaves the field blank.
            String phone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                mEtPhone.setText(phone);
            }
        }
        // Sets both buttons from the current text; an empty page starts with both disabled.
        updateGetCodeButton();
        updateSubmitButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the button after destroy.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mDisposables.clear();
    }

    @OnTextChanged(value = R.id.et_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void phoneTextChanged(Editable editable) {
        // Only the phone decides whether a code can be sent, so only this watcher updates the send
        // button; the other three fields affect submit alone.
        updateGetCodeButton();
        updateSubmitButton();
    }

    @OnTextChanged(value = {R.id.et_code, R.id.ed_pwd_1, R.id.ed_pwd_2}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void textChanged(Editable editable) {
        updateSubmitButton();
    }

    @OnClick({R.id.btn_get_code, R.id.btn_login})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_get_code) {
            sendVerifyCode(getPhone());
        } else if (id == R.id.btn_login) {
            KeyBoardUtil.hideKeyboard(this);
            // Every value is trimmed before it is checked, so leading or trailing spaces never
            // count toward the lengths.
            submit(getPhone(), mEtCode.getText().toString().trim(),
                    mEtPwd1.getText().toString().trim(), mEtPwd2.getText().toString().trim());
        }
    }

    private String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    private String getCodeType() {
        return mAction == ACTION_MODIFY ? CODE_TYPE_MODIFY : CODE_TYPE_RESET;
    }

    /**
     * The send button works only for a well-formed number and not while a countdown runs.
     */
    private void updateGetCodeButton() {
        // While the countdown runs, the button stays disabled whatever the number; onFinish clears
        // the flag and calls this again.
        if (mCodeCountDown) {
            return;
        }
        mBtnGetCode.setEnabled(CommonUtil.checkPhoneNumber(getPhone()));
    }

    /**
     * Submit needs an 11-digit number, a 4-character code and both passwords of at least 6
     * characters; the full checks run on submit.
     */
    private void updateSubmitButton() {
        // For example, 13800138000, 1234, abcdef and abcdef enable it, while a 3-digit code or a
        // 5-character password keeps it off; whether the two passwords match is not checked here.
        boolean enabled = getPhone().length() == 11
                && mEtCode.getText().toString().trim().length() == 4
                && mEtPwd1.getText().toString().trim().length() >= 6
                && mEtPwd2.getText().toString().trim().length() >= 6;
        mBtnLogin.setEnabled(enabled);
    }

    private void sendVerifyCode(String mobile) {
        // The number and the network are checked before any request, and each failure gets its own
        // toast.
        if (!CommonUtil.checkPhoneNumber(mobile)) {
            toastMessage(getString(R.string.user_login_enter_right_mobile));
            return;
        }
        if (!NetUtil.isConnected(this)) {
            toastMessage(getString(R.string.user_login_pls_connect_net));
            return;
        }
        // A logged-in user is named in the request; finding a forgotten password has no user.
        String userId = mAction == ACTION_MODIFY ? UserManager.getInstance(this).getUserInfo().getUserId() : null;
        // Tapping again while a send is pending disposes the earlier request, so only one callback
        // can start a countdown.
        if (mSendCodeDisposable != null) {
            mDisposables.remove(mSendCodeDisposable);
        }
        // The loading dialog is dismissed in both the result and the error handler.
        showLoadingDialog(null, getString(R.string.user_login_getting_code));
        mSendCodeDisposable = UserApi.sendVerifyCode(userId, mobile, getCodeType(), "")
                .subscribe(new BaseApiResultConsumer<BaseResponse>() {
                    @Override
                    protected void handleResult(BaseResponse result) throws Exception {
                        super.handleResult(result);
                        dismissLoadingDialog();
                        toastMessage(getString(R.string.user_login_code_has_sent));
                        mEtCode.requestFocus();
                        // The countdown starts only after a successful send, so a failed send
                        // leaves the button enabled for a retry.
                        startCountDown();
                    }
                }, new BaseApiErrorConsumer<Throwable>(this, this) {
                    @Override
                    protected void handleError(Throwable throwable, boolean isHandled) throws Exception {
                        super.handleError(throwable, isHandled);
                        dismissLoadingDialog();
                        if (!isHandled) {
                            toastMessage(throwable.getMessage());
                        }
                    }
                });
        mDisposables.add(mSendCodeDisposable);
    }

    private void startCountDown() {
        // A second running timer would write its own count into the same button, so the old one is
        // cancelled.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Set before disabling, so phone edits during the countdown cannot re-enable the button.
        mCodeCountDown = true;
        mBtnGetCode.setEnabled(false);
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick shows 60 and the last one 1.
                mBtnGetCode.setText(getString(R.string.user_resend_code_after_sec, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // The flag is cleared first because updateGetCodeButton returns early while it is
                // set.
                mCodeCountDown = false;
                mBtnGetCode.setText(R.string.user_get_code_again);
                updateGetCodeButton();
            }
        }.start();
    }

    /**
     * Checks the input in the order of the page, verifies the code to get the auth id and then
     * sets the new password with it.
     */
    private void submit(final String mobile, final String code, final String pwd, String confirmPwd) {
        // Each check stops at the first failure with its own toast: a code "123" passes the empty
        // check but fails the 4-character one, and a 33-character password fails the 6 to 32
        // range.
        if (!CommonUtil.checkPhoneNumber(mobile)) {
            toastMessage(getString(R.string.user_login_enter_right_mobile));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toastMessage(getString(R.string.user_login_enter_code));
            return;
        }
        if (code.length() != 4) {
            toastMessage(getString(R.string.user_login_enter_right_code));
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 32) {
            toastMessage(getString(R.string.user_register_pwd_invalid));
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            toastMessage(getString(R.string.user_login_enter_confirm_pwd));
            return;
        }
        // Compared after trimming, so "abc123 " and "abc123" count as the same password.
        if (!pwd.equals(confirmPwd)) {
            toastMessage(getString(R.string.user_register_twopwd_not_same));
            return;
        }
        if (!NetUtil.isConnected(this)) {
            toastMessage(getString(R.string.user_login_pls_connect_net));
            return;
        }
        // Only the change flow names the logged-in user; finding a password sends no user id.
        String userId = mAction == ACTION_MODIFY ? UserManager.getInstance(this).getUserInfo().getUserId() : null;
        // A new submit disposes whichever request of the previous chain is still held in this
        // field.
        if (mSubmitDisposable != null) {
            mDisposables.remove(mSubmitDisposable);
        }
        showLoadingDialog(null, getString(R.string.user_login_loading));
        // Uses the same code type as the send, so the server checks the code against the flow it
        // was sent for.
        mSubmitDisposable = UserApi.checkCode(userId, getCodeType(), mobile, code)
                .subscribe(new BaseApiResultConsumer<BaseResponse<CheckCodeEntity>>() {
                    @Override
                    protected void handleResult(BaseResponse<CheckCodeEntity> result) throws Exception {
                        super.handleResult(result);
                        // A missing result still goes on to changePwd with an empty auth id; the
                        // loading dialog stays up until the second request ends.
                        String authId = result.getResult() == null ? "" : result.getResult().getAuthId();
                        changePwd(mobile, pwd, code, authId);
                    }
                }, new BaseApiErrorConsumer<Throwable>(this, this) {
                    @Override
                    protected void handleError(Throwable throwable, boolean isHandled) throws Exception {
                        super.handleError(throwable, isHandled);
                        dismissLoadingDialog();
                        if (!isHandled) {
                            toastMessage(throwable.getMessage());
                        }
                    }
                });
        mDisposables.add(mSubmitDisposable);
    }

    private void changePwd(String mobile, String pwd, String code, String authId) {
        // The change request takes over mSubmitDisposable and joins the composite, so a new submit
        // or onDestroy disposes it.
        mDisposables.add(mSubmitDisposable = UserApi.changePwd(mobile, pwd, code, authId)
                .subscribe(new BaseApiResultConsumer<BaseResponse>() {
                    @Override
                    protected void handleResult(BaseResponse result) throws Exception {
                        super.handleResult(result);
                        dismissLoadingDialog();
                        // The success text follows mAction, as the title does.
                        toastMessage(getString(mAction == ACTION_MODIFY ? R.string.user_modify_succ : R.string.user_reset_succ));
                        // The same event the two-page flow posts, so pages waiting on it close too.
                        EventBus.getDefault().post(new CommBizEvent(RepeatPwdPresenter.RESET_PWD_SUCC, ""));
                        // The page closes only after the event has been posted.
                        closeCurrPage();
                    }
                }, new BaseApiErrorConsumer<Throwable>(this, this) {
                    @Override
                    protected void handleError(Throwable throwable, boolean isHandled) throws Exception {
                        super.handleError(throwable, isHandled);
                        dismissLoadingDialog();
                        if (!isHandled) {
                            toastMessage(throwable.getMessage());
                        }
                    }
                }));
    }
}
