/*
 * Confirmation screen that asks for the password a second time. It takes the phone, code, auth id,
 * first password and flow flag from the Intent or the saved Bundle, and saves the same five values
 * under the same keys. A RepeatPwdPresenter is attached for the screen's lifetime. Each edit goes
 * to the presenter, which can switch the Next button through updateSubmitButtonStatus. Next passes
 * the stored first password, the trimmed second entry and the other values to onSubmit. The field
 * is emptied every time the screen resumes.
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
import com.torderix.metro.usermanager.business.pwd.RepeatPwdContract;
import com.torderix.metro.usermanager.business.pwd.presenter.RepeatPwdPresenter;

/**
 * @description 确认密码页面
 */

public class RepeatPwdActivity extends BaseActivity implements RepeatPwdContract.View {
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
     * Assigned in onCreate before any edit or click can reach phoneTextChanged or onViewClicked,
     * which both use it directly.
     */
    private RepeatPwdPresenter mPresenter;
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
     * 第一次输入的密码
     */
    private String mPwd;
    /**
     * 标记位
     */
    private int mFlag;
    @Override
    public int getLayoutId() {
        return R.layout.user_activity_new_repeat_pwd;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays while a
        // password is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The Bundle is read first so recreation keeps the first password and the flag; when
        // pwd_type is absent from the Intent it defaults to PwdActivity.FLAG_INIT_PWD.
        if (savedInstanceState != null) {
            mMobile = savedInstanceState.getString("phone");
            mCode = savedInstanceState.getString("code");
            mAuthId = savedInstanceState.getString("auth_id");
            mPwd = savedInstanceState.getString("pwd");
            mFlag = savedInstanceState.getInt("pwd_type");
        } else {
            mMobile = getIntent().getStringExtra("phone");
            mCode = getIntent().getStringExtra("code");
            mAuthId = getIntent().getStringExtra("auth_id");
            mPwd = getIntent().getStringExtra("pwd");
            mFlag = getIntent().getIntExtra("pwd_type",PwdActivity.FLAG_INIT_PWD);
        }
        // 初始化P层
        mPresenter = new RepeatPwdPresenter(this);
        // Only attachView runs here; the flag reaches the presenter later, through onSubmit.
        mPresenter.attachView(this);
        //弹出键盘
        DeviceUtil.showInputKeyboard(etPwd);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the entry each time the screen returns to the foreground; the TextWatcher then
        // reports "" to the presenter.
        etPwd.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phone", mMobile);
        outState.putString("code", mCode);
        outState.putString("auth_id", mAuthId);
        // The first password is kept so a recreated screen can still pass it to onSubmit.
        outState.putString("pwd", mPwd);
        outState.putInt("pwd_type", mFlag);
    }
    @Override
    public void updateSubmitButtonStatus(boolean enable) {
        btnNext.setEnabled(enable);
    }


    @OnTextChanged(value = R2.id.et_pwd, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void phoneTextChanged(Editable editable) {
        // The untrimmed text goes to the presenter here; only the submitted value is trimmed.
        mPresenter.onInputContentChanged(editable.toString());
    }
    @OnClick({R2.id.iv_head_back, R2.id.btn_next})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_head_back) {//返回键
            closeCurrPage();
        } else if (viewId == R.id.btn_next) {//下一步
            String pwd = etPwd.getText().toString().trim();
            // mPwd is passed as received, while the second entry is trimmed, so " abc " is sent as
            // "abc".
            mPresenter.onSubmit(mMobile,mCode,mAuthId,mPwd,pwd,mFlag);
        }
    }
}
