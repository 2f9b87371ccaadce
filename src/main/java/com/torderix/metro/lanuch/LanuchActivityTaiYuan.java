/*
 * Runs a launch screen variant that shows a splash ad over a fading background image and then
 * opens the main tab. The splash view's finish callback goes through checkAgreementDialog, which
 * lets navigation go ahead only when no agreement is required or it was already accepted;
 * otherwise an agreement dialog calls gotoNext itself. Launch-URI domain switching works as in
 * LanuchActivity, without logging or deep-link routing.
 */
package com.torderix.metro.lanuch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.torderix.metro.R;
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.base.BaseApplication;
import com.torderix.metro.bwtadui.TorderixAdManager;
import com.torderix.metro.bwtadui.cycleview.SplashView;
import com.torderix.metro.bwtadui.utils.BwtAdUtil;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.usermanager.LoginConstants;
import com.torderix.metro.usermanager.business.agreement.AgreementPopDialog;
import com.torderix.router.Router;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

public class LanuchActivityTaiYuan extends BaseActivity {
    private SplashView mSplashView;
    private long mLastBackTime;
    //返回键超时时间
    private static final int TIMEOUT = 500;
    private ImageView mIvBg;
    private Animation alphaAnimation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Duplicate launches finish early, the same way LanuchActivity handles them, before any
        // view or event work.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bwt_bg_white));

        // Refresh events go out on every launch that passes the duplicate checks.
        EventBus.getDefault().post(new CommBizEvent("BWTRefreshToken", ""));
        EventBus.getDefault().post(new CommBizEvent("BWTRefreshAllBanner", ""));
        mIvBg = findViewById(R.id.home_lanuch_iv_bg);
        mSplashView = findViewById(R.id.splash_view);
        if (mSplashView != null) {
            // Navigation starts only from this callback, and only after checkAgreementDialog
            // returns true.
            mSplashView.setSpaceId(BwtAdUtil.getSplashAdspace(), 2, new SplashView.OnGoToNextListener() {
                @Override
                public void toNext() {
                    if (checkAgreementDialog()) {
                        gotoNext();
                    }
                }
            });
        }

        Intent intent = getIntent();
        // Domains are applied after the splash view is set up, and only when StartUpManager
        // enables switching.
        if (intent != null && StartUpManager.isSwitchIpAddress()) {
            handlerIntent(intent);
        }
        showAnimImg();
    }

    /**
     * Fill-after keeps the image at the animation's end state instead of snapping back when the
     * animation ends.
     */
    private void showAnimImg() {
        alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.lanuch_alpha_in);
        alphaAnimation.setFillEnabled(true);
        alphaAnimation.setFillAfter(true);
        mIvBg.setAnimation(alphaAnimation);
    }

    /**
     * Returns true when navigation may go ahead now. False means either the helper check failed
     * and a toast was shown, or the agreement dialog was opened and will call gotoNext through its
     * callback.
     */
    private boolean checkAgreementDialog() {
        // 不需要检查用户协议
        if (!StartUpManager.isNeedShowAgreementDialog()) {
            return true;
        }

        // A missing helper from BaseApplication stops the flow here, and the agreement dialog is
        // not shown in that case.
        if (BaseApplication.getINSTANCE().getHelper() == null) {
            ToastUtil.showMessage(this, "请继承BaseApplication");
            return false;
        }

        // 已经同意用户协议
        if (SPUtil.getBoolean(this, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_AGREEMENT_KEY_NEW, false)) {
            // Acceptance is read from the login preferences file, defaulting to false when it was
            // never stored.
            return true;
        }

        // The dialog's callback runs gotoNext directly, so the splash callback does not need to
        // fire again.
        new AgreementPopDialog(this, () -> gotoNext()).show();
        return false;
    }


    private boolean goNextPage() {
        long curTime = System.currentTimeMillis();
        if (curTime - mLastBackTime > TIMEOUT) {
            mLastBackTime = curTime;
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hp_activity_lanuch;
    }

    /**
     * 返回页面名称
     */
    @Override
    public String getPageTitle() {
        return getString(R.string.startup_lanuch_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSplashView != null) {
            mSplashView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSplashView != null) {
            mSplashView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSplashView != null) {
            mSplashView.onDestroy();
        }
    }


    /**
     * Always routes to the main tab; this variant has no intro route. Finishing removes the launch
     * screen from the back stack, and the transition is a fade.
     */
    private void gotoNext() {
        Router.getInstance().buildWithUrl("msx://m.torderix.com/main/tab").navigation(this);
        finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    private void handlerIntent(Intent intent) {
        if (intent != null
                && intent.getAction() != null
                && intent.getScheme() != null) {
            Uri uri = intent.getData();
            if (uri == null) {
                return;
            }
            String url = uri.toString();
            String schemid = intent.getScheme();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            String adDomen = "";
            String maxDomen = "";
            String androidUrl = url.replace(schemid + "://&", "");
            if (TextUtils.isEmpty(androidUrl)) {
                return;
            }
            String[] domen = androidUrl.split(",");
            if (domen.length > 1) {
                maxDomen = domen[0];
                adDomen = domen[1];
            } else {
                maxDomen = domen[0];
            }

            if (!TextUtils.isEmpty(maxDomen)) {
                try {
                    // Example: a%zz becomes a%25zz, which decodes back to a%zz instead of making
                    // URLDecoder throw.
                    String decodeurl = maxDomen.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    maxDomen = URLDecoder.decode(decodeurl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                SPUtil.put(this, "bwtdomen", "msxdomen", maxDomen);
                HttpReqManager.getInstance().resetConfig(maxDomen);
            }

            if (!TextUtils.isEmpty(adDomen)) {
                try {
                    String decodeurl = adDomen.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    adDomen = URLDecoder.decode(decodeurl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The ad domain, when present, is stored under addomen and set as the ad release
                // domain.
                SPUtil.put(this, "bwtdomen", "addomen", adDomen);
                TorderixAdManager.getInstance().setReleaseDomain(adDomen);
            }

        }
    }
}
