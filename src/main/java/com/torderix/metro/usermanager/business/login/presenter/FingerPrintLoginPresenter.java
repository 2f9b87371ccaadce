/*
 * Drives the fingerprint login screen. On attach, it registers with the default EventBus, shows
 * the stored mobile number with digits masked, and opens the fingerprint dialog. setMobile must
 * run before attachView so that the masked display and the password-page phone are set. A
 * successful fingerprint result closes the page, and a failed one routes to password login. Any
 * separate login-success event also closes the page.
 */
package com.torderix.metro.usermanager.business.login.presenter;

import android.content.Context;

import com.torderix.metro.basebiz.event.FingerPrintLoginResult;
import com.torderix.metro.sharedata.event.LoginSuccEvent;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.usermanager.business.login.FingerPrintLoginContract;
import com.torderix.router.Router;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FingerPrintLoginPresenter extends FingerPrintLoginContract.Presenter {
    private Context mContext;
    private String mMobile;

    public FingerPrintLoginPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    @Override
    public void attachView(FingerPrintLoginContract.View view) {
        super.attachView(view);
        // This registration is paired with the unregister in detachView, so handlers receive
        // events only while a view is attached.
        EventBus.getDefault().register(this);
        getView().showLastLoginMobile(StringUtil.hideMobileWithStar(mMobile));
        getView().showFingerPrintDialog();
    }

    @Override
    public void detachView() {
        // Unregistering before detaching means no subscriber callback can run while the view is
        // being released.
        EventBus.getDefault().unregister(this);
        super.detachView();
        mContext = null;
    }

    @Override
    public void switchAccount() {
        Router.getInstance().buildWithUrl("msx://m.torderix.com/login/mobile").navigation();
    }

    @Override
    public void switchPwdLogin() {
        // Passes the unmasked mobile as the phone extra, which is null if setMobile was never
        // called.
        Router.getInstance().buildWithUrl("BWTLoginPasswordPage")
                .withString("phone", mMobile).navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFingerPrintLoginEvent(FingerPrintLoginResult result) {
        if (result.loginSucceed) {
            getView().closeCurrPage();
        } else {
            // A failed fingerprint attempt falls back to the password page with the same mobile.
            switchPwdLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccEvent(LoginSuccEvent event) {
        getView().closeCurrPage();
    }
}
