/*
 * Drives the first step of a password flow. init picks the title and cancelability from a type
 * code, each edit toggles the submit button, and the next button checks the password against a
 * pattern before routing to the repeat-password page. While attached, it listens on EventBus for
 * the reset-success event the repeat page posts and closes its own page when that event arrives.
 */
package com.torderix.metro.usermanager.business.pwd.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.tools.KeyBoardUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.usermanager.R;
import com.torderix.metro.usermanager.business.pwd.PwdContract;
import com.torderix.router.Router;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PwdPresenter extends PwdContract.Presenter {


    /**
     * Compiled once in the constructor: no whitespace, not digits only, not letters only, 6 to 32
     * ASCII letters or digits, so "abc123" passes while "123456" and "abc 12" fail.
     */
    private Pattern mPattern;


    @Override
    public void attachView(PwdContract.View view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    private Context mContext;

    public PwdPresenter(Context context) {
        this.mContext = context;
        mPattern = Pattern.compile("^(?!.*\\s)(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,32}$");
    }

    /**
     * Type 0 shows the set-password title and cannot be cancelled, 1 shows the forgot-password
     * title, and 2 shows the set-password title; 1 and 2 are cancelable. Other values change
     * nothing.
     */
    @Override
    public void init(int type) {
        switch (type) {
            case 0: {
                getView().showTitle(mContext.getString(R.string.user_new_login_set_pwd_title));
                getView().setCancelable(false);
                break;
            }
            case 1: {
                getView().showTitle(mContext.getString(R.string.user_new_login_forgot_pwd_title));
                getView().setCancelable(true);
                break;
            }
            case 2: {
                getView().showTitle(mContext.getString(R.string.user_new_login_set_pwd_title));
                getView().setCancelable(true);
                break;
            }
        }
    }

    @Override
    public void onInputContentChanged(String inputContent) {
        // Null or fewer than 8 characters disables the button, e.g. "abc1234" (7 characters) keeps
        // it off.
        if (TextUtils.isEmpty(inputContent) || inputContent.length() < 8) {
            getView().updateSubmitButtonStatus(false);
        } else {
            getView().updateSubmitButtonStatus(true);
        }
    }

    /**
     * The second argument is passed to the next page as the "code" extra. mContext must be an
     * Activity, because a failed check casts it to hide the keyboard before showing the warning
     * toast.
     */
    @Override
    public void onNextBtnClick(String mobile, String code, String authId, String pwd, int pwdType) {
        if (!checkPassWord(pwd)) {
            KeyBoardUtil.hideKeyboard((Activity) mContext);
            ToastUtil.showMessage(mContext, mContext.getString(R.string.user_login_pwd_warning));
            return;
        }
        Router.getInstance().buildWithUrl("msx://m.torderix.com/login/repeatpwd")
                .withString("phone", mobile)
                .withString("code", code)
                .withString("auth_id", authId)
                .withString("pwd", pwd)
                .withInt("pwd_type", pwdType)
                .navigation();
    }

    @Subscribe
    public void onResetPwdSucc(CommBizEvent event) {
        // Matches RepeatPwdPresenter.RESET_PWD_SUCC, which the repeat page posts after its
        // password requests succeed.
        if (TextUtils.equals("BwtResetPwdSuccess", event.key)) {
            getView().closeCurrPage();
        }
    }

    private boolean checkPassWord(String pwd) {
        return mPattern.matcher(pwd).matches();
    }
}
