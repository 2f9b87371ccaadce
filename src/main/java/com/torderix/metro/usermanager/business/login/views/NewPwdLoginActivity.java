/*
 * Shows the password login screen for a mobile number taken from the intent or restored from saved
 * state. Each edit of the password field goes to PwdLoginPresenter.onInputContentChanged. The
 * presenter drives the screen back through updateSubmitButtonStatus and showForgotButton. The next
 * button sends the trimmed password together with the number to doLogin, while the forgot link and
 * the login-by-code link pass only the number.
 */
package com.torderix.metro.usermanager.business.login.views;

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
import com.torderix.metro.uikit.BwtMaterialEditText;
import com.torderix.metro.usermanager.R;
import com.torderix.metro.usermanager.business.login.PwdLoginContract;
import com.torderix.metro.usermanager.business.login.presenter.PwdLoginPresenter;

public class NewPwdLoginActivity extends BaseActivity implements PwdLoginContract.View {

  @BindView(R.id.iv_head_back)
  ImageView ivHeadBack;
  @BindView(R.id.rl_header)
  RelativeLayout rlHeader;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.et_pwd)
  BwtMaterialEditText etPwd;
  @BindView(R.id.tv_forget_pwd)
  TextView tvForgetPwd;
  @BindView(R.id.btn_next)
  Button btnNext;
  @BindView(R.id.tv_login_by_code)
  TextView tvLoginByCode;

  private PwdLoginPresenter mPresenter;
  private String mMobile;

  @Override
  public int getLayoutId() {
    return R.layout.user_activity_new_pwd_login;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // FLAG_SECURE keeps this window out of screenshots and off non-secure displays while a
    // password is on screen.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    // When the activity is recreated, the number comes from the saved bundle rather than the
    // intent, and both use the key "phone" that onSaveInstanceState writes.
    if (savedInstanceState != null) {
      mMobile = savedInstanceState.getString("phone");
    } else {
      mMobile = getIntent().getStringExtra("phone");
    }
    mPresenter = new PwdLoginPresenter(this);
    mPresenter.attachView(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The password is cleared on every resume, including after returning from another screen, and
    // the text watcher fires so the presenter sees an empty input.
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
  }

  @Override
  public String getPageTitle() {
    return null;
  }

  @Override
  public void updateSubmitButtonStatus(boolean status) {
    btnNext.setEnabled(status);
  }

  @Override
  public void showForgotButton(boolean status) {
    tvForgetPwd.setVisibility(status ? View.VISIBLE : View.GONE);
  }

  /**
   * Runs after each change to the password field, including the clearing done in onResume.
   */
  @OnTextChanged(value = {R.id.et_pwd}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void phoneTextChanged(Editable s) {
    mPresenter.onInputContentChanged(s.toString());
  }

  @OnClick({R.id.iv_head_back, R.id.tv_forget_pwd, R.id.btn_next, R.id.tv_login_by_code})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.iv_head_back) {
      //返回
      closeCurrPage();
    } else if (id == R.id.tv_forget_pwd) {
      //忘记密码
      mPresenter.onForgotClick(mMobile);
    } else if (id == R.id.btn_next) {
      //密码登录
      String pwd = etPwd.getText().toString().trim();
      mPresenter.doLogin(mMobile, pwd);
    } else if (id == R.id.tv_login_by_code) {
      //切换至验证码登录
      mPresenter.switchLoginType(mMobile);
    }
  }
}
