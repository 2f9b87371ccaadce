/*
 * Drives the change-mobile screen: it validates the typed number, requests a verification code,
 * runs a 60-second resend countdown, and submits the new number with the code. Each request is an
 * RxJava subscription whose Disposable is kept per action, so repeating an action disposes its
 * earlier one, and each is also registered through addDisposable. The mCodeCountDown flag is
 * shared by the text-change handler, the send-code callbacks and the countdown, and keeps the send
 * button disabled while a countdown runs. A successful change updates the cached user, the stored
 * login number and EventBus listeners, then closes the page.
 */
package com.torderix.metro.userinfo.business.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.keymodule.KeyUtil;
import com.torderix.metro.base.mvp.consumer.BaseApiErrorConsumer;
import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.basebiz.api.CommonBizApi;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.userinfo.R;
import com.torderix.metro.userinfo.api.UserApi;
import com.torderix.metro.userinfo.business.ModifyMobileContract;
import com.torderix.metro.userinfo.event.ChangeMobileEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ModifyMobilePresenter extends ModifyMobileContract.Presenter {

    /**
     * True from a successful send until the countdown reaches zero or a send fails; while true,
     * text changes leave the send button alone.
     */
    private boolean mCodeCountDown = false;

    private Context mContext;

    private Disposable mSendCodeDisposable;
    private Disposable mCountDownDisposable;
    private Disposable mChangeMobileDisposable;

    public ModifyMobilePresenter(Context context) {
        // Only the application context is kept; it is used for string resources and UserManager
        // lookups.
        mContext = context.getApplicationContext();
    }

    @Override
    public void onMobileTextChanged(String mobile) {
        // During a countdown the button stays disabled even if the number becomes valid, so the
        // user cannot request another code early.
        if (mCodeCountDown) return;

        if (CommonUtil.checkPhoneNumber(mobile)) {
            getView().enableSendCodeBtn();
        } else {
            getView().disableSendCodeBtn();
        }
    }

    @Override
    public void sendVerifyCode(String codeType, String mobile) {
        if (!CommonUtil.checkPhoneNumber(mobile)) {
            getView().toastMessage(mContext.getString(R.string.userinfo_enter_right_mobile));
            return;
        }

        // Code type "4" is refused when the number equals the current account mobile, the same
        // check modifyMobile makes before submitting.
        if (codeType.equals("4") && mobile.equals(UserManager.getInstance(mContext).getUserInfo().getMobile())) {
            getView().toastMessage(mContext.getString(R.string.userinfo_modify_phone_hint));
            return;
        }

        // Disposes any send still in flight so only the latest request's callbacks update the
        // view.
        removeDisposable(mSendCodeDisposable);
        getView().showLoadingDialog(null, mContext.getString(R.string.userinfo_getting_code));
        // code types "0" and "1" are sent without a user id
        mSendCodeDisposable = UserApi.sendVerifyCode(!"0".equals(codeType) && !"1".equals(codeType)
                        ? UserManager.getInstance(mContext).getUserInfo().getUserId() : null,
                mobile,
                codeType,
                "")
                .subscribe(new BaseApiResultConsumer<BaseResponse>() {
                               @Override
                               protected void handleResult(BaseResponse result) throws Exception {
                                   super.handleResult(result);
                                   getView().dismissLoadingDialog();
                                   onSendCodeSuccess();
                               }
                           },
                        new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                            @Override
                            protected void handleError(Throwable throwable, boolean isHandled) throws Exception {
                                super.handleError(throwable, isHandled);
                                // Clearing the flag and re-enabling the button lets the user retry
                                // right away after a failed send.
                                mCodeCountDown = false;
                                getView().dismissLoadingDialog();
                                getView().enableSendCodeBtn();
                                // Errors the base consumer did not already report are shown using
                                // the exception message.
                                if (!isHandled) {
                                    getView().toastMessage(throwable.getMessage());
                                }
                            }
                        });

        addDisposable(mSendCodeDisposable);
    }

    /**
     * Runs only after the server accepts the send: the flag is set first so text changes during
     * the countdown are ignored, then focus moves to the code field and the timer starts.
     */
    private void onSendCodeSuccess() {
        mCodeCountDown = true;
        getView().toastMessage(mContext.getString(R.string.userinfo_code_has_sent));

        getView().disableSendCodeBtn();
        getView().focusCodeEditText();
        getView().showSoftKeyboard();
        startCountDown();
    }

    public void startCountDown() {
        // Restarting disposes the previous timer so two countdowns never write the button text at
        // once.
        removeDisposable(mCountDownDisposable);
        // ticks once per second from 60 down to 0
        mCountDownDisposable = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long tick) throws Exception {
                                   // intervalRange emits ticks 0 to 60, the first immediately, so
                                   // sec runs 60, 59 … 0; e.g. tick 15 shows a 45-second wait, and
                                   // tick 60 gives 0, clears the flag and re-enables the button.
                                   int sec = (int) (60 - tick);
                                   if (sec == 0) {
                                       mCodeCountDown = false;
                                       getView().enableSendCodeBtn();
                                       getView().showSendCodeBtnTickText(mContext.getString(R.string.userinfo_get_code_again));
                                   } else {
                                       getView().disableSendCodeBtn();
                                       getView().showSendCodeBtnTickText(mContext.getString(R.string.userinfo_resend_after_sec, sec));
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            // Timer errors are ignored; the button keeps whatever state and text
                            // it was last given.
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
        addDisposable(mCountDownDisposable);
    }

    @Override
    public void modifyMobile(String mobile, String code) {
        if (!CommonUtil.checkPhoneNumber(mobile)) {
            getView().toastMessage(mContext.getString(R.string.userinfo_enter_right_mobile));
            return;
        }

        // Submitting the number already on the account is rejected before any request is made.
        if (mobile.equals(UserManager.getInstance(mContext).getUserInfo().getMobile())) {
            getView().toastMessage(mContext.getString(R.string.userinfo_modify_phone_hint));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            getView().toastMessage(mContext.getString(R.string.userinfo_enter_code));
            return;
        }

        // The code must be exactly four characters; e.g. "123" or "12345" shows the wrong-code
        // hint.
        if (code.length() != 4) {
            getView().toastMessage(mContext.getString(R.string.userinfo_enter_right_code));
            return;
        }

        // Request body for the shared modifyUserInfo call: the new number under mobile_phone plus
        // the verification code.
        Map<String, String> params = new HashMap<>();
        params.put("mobile_phone", mobile);
        params.put("code", code);

        removeDisposable(mChangeMobileDisposable);
        getView().showLoadingDialog(null, "数据提交中...", false);
        mChangeMobileDisposable = CommonBizApi.modifyUserInfo(params)
                .subscribe(new BaseApiResultConsumer<BaseResponse>() {
                    @Override
                    protected void handleResult(BaseResponse result) throws Exception {
                        super.handleResult(result);
                        getView().dismissLoadingDialog();
                        getView().toastMessage("修改成功");

                        // On success the steps run in this order: cached user, then the stored
                        // login number, then the event and a background refresh of user info, and
                        // finally the page closes.
                        UserManager.getInstance(mContext).updateMobile(mobile);
                        // The saved login number is written in encrypted form through KeyUtil
                        // under the login_sp preferences, so it matches the new account mobile.
                        SPUtil.put(mContext, "login_sp", "login_sp_curr_mobile_key",
                                KeyUtil.encryptByXor(mobile, "XOR_KEY_PLACEHOLDER"));
                        EventBus.getDefault().post(new ChangeMobileEvent(mobile));
                        CommBizManager.getInstance().refreshUserInfoAsync(mContext);
                        getView().closeCurrPage();
                    }
                }, new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                    @Override
                    protected void handleError(Throwable throwable, boolean isHandled) throws Exception {
                        super.handleError(throwable, isHandled);
                        getView().dismissLoadingDialog();
                        if (!isHandled) {
                            getView().toastMessage(throwable.getMessage());
                        }
                    }
                });

        addDisposable(mChangeMobileDisposable);
    }

    @Override
    public void onContentChanged(String mobile, String code) {
        // Submit is enabled only when both fields are non-empty and, after trimming, the number
        // has 11 characters and the code 4; e.g. an 11-character number with "123" stays disabled.
        // Character content is not checked here; modifyMobile validates fully.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
            getView().updateSubmitButtonStatus(false);
            return;
        }
        if (mobile.trim().length() == 11 && code.trim().length() == 4) {
            getView().updateSubmitButtonStatus(true);
            return;
        }
        getView().updateSubmitButtonStatus(false);
    }
}
