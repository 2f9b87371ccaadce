/*
 * Hosts one phone-number screen that serves three modes chosen by the "mobile_type" string: login,
 * changing the bound number, and binding a number after a third-party sign-in. onCreate resolves
 * the mode (saved state first, then the intent, with login as the fallback) and hands it to
 * MobilePresenter through init. The MobileContract.View methods below only change widgets, and the
 * presenter uses them to update the screen. Input goes the other way: each edit of the phone field
 * is forwarded to the presenter, and the next button sends the trimmed number with authOpenType
 * and authOpenId. mType is saved so a recreated activity keeps its mode.
 */
package com.torderix.metro.usermanager.business.mobile.views;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.language.LocaleUtil;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.tools.DeviceUtil;
import com.torderix.metro.uikit.BwtMaterialEditText;
import com.torderix.metro.usermanager.AuthLoginManager;
import com.torderix.metro.usermanager.R;
import com.torderix.metro.usermanager.R2;
import com.torderix.metro.usermanager.business.mobile.MobileContract;
import com.torderix.metro.usermanager.business.mobile.presenter.MobilePresenter;

public class MobileActivity extends BaseActivity implements MobileContract.View {

    /**
     * Mode values carried as strings under the "mobile_type" extra; a missing or empty value is
     * treated as TYPE_LOGIN in onCreate.
     */
    public final static String TYPE_LOGIN = "0";
    public final static String TYPE_MODIFY = "1";
    public final static String TYPE_AUTHBIND = "2";

    /*微信登录*/
    public final static int THIRD_LOGIN_TYPE_WECHAT = 1;
    /*支付宝快捷点登录*/
    public final static int THIRD_LOGIN_TYPE_ALI = 2;
    /*QQ登录*/
    public final static int THIRD_LOGIN_TYPE_QQ = 3;
    /*微博登录*/
    public final static int THIRD_LOGIN_TYPE_WEIBO = 4;

    /**
     * Filled in by MobileActivity_ViewBinding, whose unbind sets them back to null.
     */
    @BindView(R2.id.iv_head_back)
    ImageView ivHeadBack;
    @BindView(R2.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R2.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_second_title)
    TextView tvSecondTitle;
    @BindView(R2.id.et_phone)
    BwtMaterialEditText etPhone;
    @BindView(R2.id.tv_register_warning)
    TextView tvRegisterWarning;
    @BindView(R2.id.btn_next)
    Button btnNext;

    /**
     * Third-party login row; initAuthLogin only ever makes these visible, so their starting
     * visibility comes from the layout.
     */
    @BindView(R2.id.login_authlogin_line_start)
    View loginAuthloginLineStart;
    @BindView(R2.id.login_authlogin_title)
    TextView loginAuthloginTitle;
    @BindView(R2.id.login_authlogin_line_end)
    View loginAuthloginLineEnd;
    @BindView(R2.id.login_authlogin_weixin)
    TextView loginAuthloginWeixin;
    @BindView(R2.id.login_authlogin_alipay)
    TextView loginAuthloginAlipay;
    @BindView(R2.id.login_authlogin_qq)
    TextView loginAuthloginQq;
    @BindView(R2.id.login_authlogin_weibo)
    TextView loginAuthloginWeibo;

    private MobilePresenter mPresenter;

    /**
     * Locale tag read once in onCreate; it sets the header label and decides which locale the
     * header toggle switches to.
     */
    private String curLanguage;
    private String mType = TYPE_LOGIN;
    /**
     * In bind mode this starts as the intent's "opentype", and a tap on a third-party button
     * overwrites it; it goes unchanged to nextBtnClick and can be null.
     */
    private String authOpenType;//三方平台类型
    private String authOpenId;//第三方登录id

    @Override
    public String getPageTitle() {
        // Login and modify have their own titles, and any other value, including bind, gets the
        // bind title.
        return getString(TextUtils.equals(mType, TYPE_LOGIN) ? R.string.user_quick_login :
                TextUtils.equals(mType, TYPE_MODIFY) ? R.string.user_modify_phone : R.string.user_authbind_phone);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is checked before the intent, so a recreated activity reuses the mode it
        // stored in onSaveInstanceState.
        if (savedInstanceState != null) {
            mType = savedInstanceState.getString("mobile_type");
        } else {
            mType = getIntent().getStringExtra("mobile_type");
        }
        // Covers both a missing key and an empty string; a launch without the extra gives null
        // here, which becomes TYPE_LOGIN.
        if (TextUtils.isEmpty(mType)) {
            mType = TYPE_LOGIN;
        }
        // Only bind mode reads the third-party identity from the intent; in the other modes
        // authOpenId stays null.
        if (TextUtils.equals(mType, TYPE_AUTHBIND)) {
            authOpenType = getIntent().getStringExtra("opentype");
            authOpenId = getIntent().getStringExtra("openid");
            Logger.d(getClass().getSimpleName(), getClass().getSimpleName(), "onCreate", "authOpenId:" + authOpenId);
        }
        // Any locale other than exactly "en-US" counts as Chinese, so the header then offers
        // English.
        curLanguage = LocaleUtil.getUserLocale(this);
        //如果是英文，则设置中文选项
        if (TextUtils.equals(curLanguage, "en-US")) {
            tvHeadRight.setText(R.string.langugae_item_zh);
        } else {
            tvHeadRight.setText(R.string.langugae_item_en);
        }
        // attachView runs before init and the login-only calls below, and detachView in onDestroy
        // releases it.
        mPresenter = new MobilePresenter(this);
        mPresenter.attachView(this);
        mPresenter.init(mType);
        // Login mode only: stored user info is cleared before the last used number is requested.
        if (TextUtils.equals(mType, TYPE_LOGIN)) {
            mPresenter.clearUserInfoBeforeLogin();
            mPresenter.getLastLoginMobile();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop this activity once it is destroyed.
        mPresenter.detachView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key as the intent extra, and onCreate reads it back first.
        outState.putString("mobile_type", mType);
    }

    @Override
    public void switchViewByType(String type) {
        // A value matching no case leaves the layout as inflated, and a null value makes the
        // String switch throw NullPointerException.
        switch (type) {
            case MobileActivity.TYPE_LOGIN:
                tvTitle.setText(R.string.user_quick_login);
                // Login alone shows the language toggle and the third-party row; the other modes
                // hide the toggle and open the keyboard straight away.
                tvHeadRight.setVisibility(View.VISIBLE);
                tvSecondTitle.setText(getString(R.string.user_login_welcome, getString(R.string.app_name)));
                tvRegisterWarning.setText(getString(R.string.user_register_warning, getString(R.string.app_name)));
                initAuthLogin();
                break;
            case MobileActivity.TYPE_MODIFY:
                tvTitle.setText(R.string.user_modify_phone);
                tvHeadRight.setVisibility(View.GONE);
                // The subtitle includes the mobile number currently stored in UserManager.
                tvSecondTitle.setText(getString(R.string.user_modify_phone_subtitle,
                        UserManager.getInstance(this).getUserInfo().getMobile()));
                tvRegisterWarning.setText(R.string.user_modify_phone_warning);
                DeviceUtil.showInputKeyboard(etPhone);
                break;
            case MobileActivity.TYPE_AUTHBIND://authLogin
                tvTitle.setText(R.string.user_authbind_phone);
                tvHeadRight.setVisibility(View.GONE);
                tvSecondTitle.setText(getString(R.string.user_login_welcome, getString(R.string.app_name)));
                // Bind mode hides the warning entirely instead of replacing its text.
                tvRegisterWarning.setVisibility(View.GONE);
                DeviceUtil.showInputKeyboard(etPhone);
                break;
        }
    }

    /**权益登录相关*/
    private void initAuthLogin(){
        // When third-party login is on, the divider and title appear and the keyboard is not
        // opened; otherwise the keyboard opens. Each platform button is checked separately from
        // this flag.
        if (AuthLoginManager.isOpenAuthLogin()){
            loginAuthloginLineStart.setVisibility(View.VISIBLE);
            loginAuthloginTitle.setVisibility(View.VISIBLE);
            loginAuthloginLineEnd.setVisibility(View.VISIBLE);
        }else {
            DeviceUtil.showInputKeyboard(etPhone);
        }
        if (AuthLoginManager.isOpenAuthWEIXIN()){
            loginAuthloginWeixin.setVisibility(View.VISIBLE);
        }
        if (AuthLoginManager.isOpenAuthALIPAY()){
            loginAuthloginAlipay.setVisibility(View.VISIBLE);
        }
        if (AuthLoginManager.isOpenAuthQQ()){
            loginAuthloginQq.setVisibility(View.VISIBLE);
        }
        if (AuthLoginManager.isOpenAuthWEIBO()){
            loginAuthloginWeibo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLastLoginMobile(String mobile) {
        // Setting the text fires the after-text-changed watcher, so the presenter also evaluates a
        // prefilled number.
        etPhone.setText(mobile);
    }

    @Override
    public void updateSubmitButtonStatus(boolean isEnable) {
        btnNext.setEnabled(isEnable);
    }

    @OnTextChanged(value = R2.id.et_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void textChanged(Editable editable) {
        // Sends the untrimmed field text, unlike the next button, which trims it.
        mPresenter.onMobileContentChanged(etPhone.getText().toString());
    }

    @OnClick({R2.id.iv_head_back, R2.id.tv_head_right, R2.id.btn_next, R2.id.login_authlogin_weixin, R2.id.login_authlogin_alipay, R2.id.login_authlogin_qq, R2.id.login_authlogin_weibo})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_head_back) {
            closeCurrPage();
        } else if (viewId == R.id.tv_head_right) {//多语言
            // Switches between "zh-CN" and "en-US" based on the curLanguage captured at creation.
            if (TextUtils.equals(curLanguage, "en-US")) {
                LocaleUtil.applyUserLocale(this, "zh-CN");
            } else {
                LocaleUtil.applyUserLocale(this, "en-US");
            }
        } else if (viewId == R.id.btn_next) {
            // Surrounding spaces are removed, so "  123 " is sent as "123".
            String phoneNo = etPhone.getText().toString().trim();
            mPresenter.nextBtnClick(phoneNo, authOpenType, authOpenId);

        } else if (viewId == R.id.login_authlogin_weixin) {//权益微信登录
            // Remembers the chosen platform so that a later tap on next sends it along with the
            // number.
            authOpenType = String.valueOf(THIRD_LOGIN_TYPE_WECHAT);
            mPresenter.authRequestUrl(THIRD_LOGIN_TYPE_WECHAT);
        } else if (viewId == R.id.login_authlogin_alipay) {
            authOpenType = String.valueOf(THIRD_LOGIN_TYPE_ALI);
            mPresenter.authRequestUrl(THIRD_LOGIN_TYPE_ALI);
        } else if (viewId == R.id.login_authlogin_qq) {
            authOpenType = String.valueOf(THIRD_LOGIN_TYPE_QQ);
            mPresenter.authRequestUrl(THIRD_LOGIN_TYPE_QQ);
        } else if (viewId == R.id.login_authlogin_weibo) {
            authOpenType = String.valueOf(THIRD_LOGIN_TYPE_WEIBO);
            mPresenter.authRequestUrl(THIRD_LOGIN_TYPE_WEIBO);
        }
    }
}
