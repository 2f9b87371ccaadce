/*
 * Screen for entering a new password in one of three flows chosen by an int flag: initial set,
 * forgotten, or modified. The phone, code, auth id and flag come from the Intent, or from the
 * saved Bundle after recreation, and are saved back under the same keys. A PwdPresenter is
 * attached in onCreate and detached in onDestroy. Every edit of the field is forwarded to it, and
 * Next hands it the trimmed password plus the stored values. It can drive the screen through
 * showTitle, updateSubmitButtonStatus and setCancelable; the last of these also gates the back
 * icon and the system back key.
 */
package com.torderix.metro.usermanager.business.pwd.views;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.tools.DeviceUtil;
import com.torderix.metro.uikit.BwtMaterialEditText;
import com.torderix.metro.usermanager.R;
import com.torderix.metro.usermanager.R2;
import com.torderix.metro.usermanager.business.pwd.PwdContract;
import com.torderix.metro.usermanager.business.pwd.presenter.PwdPresenter;

/**
 * @description 设置密码页面
 */

public class PwdActivity extends BaseActivity implements PwdContract.View {
    /**
     * Values for mFlag and for the "pwd_type" extra; RepeatPwdActivity also uses FLAG_INIT_PWD as
     * its default.
     */
    public static final int FLAG_INIT_PWD = 0;
    public static final int FLAG_FORGOT_PWD = 1;
    public static final int FLAG_MODIFY_PWD = 2;
    /**
     * 左上角返回按钮
     */
    @BindView(R2.id.iv_head_back)
    ImageView ivHeadBack;
    /**
     * 头部
     */
    @BindView(R2.id.rl_header)
    RelativeLayout rlHeader;
    /**
     * 标题文本
     */
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_second_title)
    TextView tvSecondTitle;
    /**
     * 密码输入框
     */
    @BindView(R2.id.et_pwd)
    BwtMaterialEditText etPwd;
    /**
     * 下一步按钮
     */
    @BindView(R2.id.btn_next)
    Button btnNext;

    /**
     * Assigned in onCreate; phoneTextChanged and onViewClicked use it directly, so it must be set
     * before any edit or click reaches them.
     */
    private PwdPresenter mPresenter;
    /**
     * 手机号
     */
    private String mMobile;
    /**
     * 注册验证码
     */
    private String mCode;
    /**
     * 涉及登录的接口，返回的身份id
     */
    private String mAuthId;
    /**
     * flag
     * 0：设置密码
     * 1：忘记密码
     * 2：修改密码
     */
    private int mFlag = FLAG_INIT_PWD;

    /**
     * Starts true, so back works until setCancelable(false) is called; onBackPressed reads it.
     */
    private boolean cancelable = true;
    @Override
    public int getLayoutId() {
        return R.layout.user_activity_new_set_pwd;
    }

    @Override
    public String getPageTitle() {
        // No page title is given here; the header text is set through showTitle.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays while a
        // password is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The saved Bundle wins over the Intent so a recreated screen keeps its values; a missing
        // pwd_type key reads as 0, which is FLAG_INIT_PWD.
        if (savedInstanceState != null) {
            mMobile = savedInstanceState.getString("phone");
            mCode = savedInstanceState.getString("code");
            mAuthId = savedInstanceState.getString("auth_id");
            mFlag = savedInstanceState.getInt("pwd_type");
        } else {
            mMobile = getIntent().getStringExtra("phone");
            mCode = getIntent().getStringExtra("code");
            mAuthId = getIntent().getStringExtra("auth_id");
            mFlag = getIntent().getIntExtra("pwd_type",FLAG_INIT_PWD);
        }
        // 初始化P层
        mPresenter = new PwdPresenter(this);
        // The view is attached before init, so init can already call back into this screen for
        // flag-specific setup.
        mPresenter.attachView(this);
        mPresenter.init(mFlag);
        //弹出键盘
        DeviceUtil.showInputKeyboard(etPwd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        mPresenter.detachView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, or a recreated screen loses its values.
        outState.putString("phone", mMobile);
        outState.putString("code", mCode);
        outState.putString("auth_id", mAuthId);
        outState.putInt("pwd_type", mFlag);
    }

    @Override
    public void showTitle(String text) {
        tvTitle.setText(text);
    }

    @Override
    public void updateSubmitButtonStatus(boolean enable) {
        btnNext.setEnabled(enable);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Hiding the icon together with the onBackPressed check means the screen cannot be left by
        // going back while cancelable is false.
        ivHeadBack.setVisibility(cancelable ? View.VISIBLE : View.GONE);
    }

    @OnTextChanged(value = R2.id.et_pwd, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void phoneTextChanged(Editable editable) {
        // Runs after every change, including setText, and passes the untrimmed text; only the
        // submitted value is trimmed.
        mPresenter.onInputContentChanged(editable.toString());
    }

    @OnClick({R2.id.iv_head_back, R2.id.btn_next})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_head_back) {//返回键
            closeCurrPage();
        } else if (viewId == R.id.btn_next) {//下一步
            // Trimmed, so " abc12 " is submitted as "abc12".
            String pwd = etPwd.getText().toString().trim();
            mPresenter.onNextBtnClick(mMobile,mCode,mAuthId,pwd,mFlag);
        }
    }

    @Override
    public void onBackPressed() {
        // Ignores the system back key while setCancelable(false) is in effect.
        if (cancelable == false) {
            return;
        }
        super.onBackPressed();
    }
}
