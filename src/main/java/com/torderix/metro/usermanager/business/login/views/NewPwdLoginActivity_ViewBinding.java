/*
 * Binds NewPwdLoginActivity's fields to views under a root view. Clicks on the back arrow, forgot
 * link, next button and login-by-code link go to onViewClicked, and text changes in the password
 * field go to phoneTextChanged. Every view with a listener, along with the text watcher, is kept
 * in a field so unbind can remove exactly what the constructor added. unbind nulls the activity's
 * view fields, detaches the listeners, and throws if it runs a second time.
 */
package com.torderix.metro.usermanager.business.login.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderix.metro.uikit.BwtMaterialEditText;
import com.torderix.metro.usermanager.R;

public class NewPwdLoginActivity_ViewBinding implements Unbinder {

  private NewPwdLoginActivity target;

  private View ivHeadBackView;

  /**
   * The watcher instance itself is kept because removeTextChangedListener only removes the exact
   * object that was added.
   */
  private TextWatcher etPwdTextWatcher;
  private View etPwdView;

  private View forgetPwdView;

  private View btnNextView;

  private View loginByCodeView;

  public NewPwdLoginActivity_ViewBinding(NewPwdLoginActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public NewPwdLoginActivity_ViewBinding(final NewPwdLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivHeadBack' and method 'onViewClicked'");
    target.ivHeadBack = Utils.castView(view, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);
    ivHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field is found as a plain View and then cast to TextView to attach the watcher, so the
    // password field must be a TextView subclass.
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'phoneTextChanged'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", BwtMaterialEditText.class);
    etPwdView = view;
    // Only afterTextChanged forwards anything, matching the AFTER_TEXT_CHANGED callback chosen on
    // the activity method, and the other two callbacks are left empty.
    etPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.phoneTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debounce means a quick double tap on the next button calls doLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_code, "field 'tvLoginByCode' and method 'onViewClicked'");
    target.tvLoginByCode = Utils.castView(view, R.id.tv_login_by_code, "field 'tvLoginByCode'", TextView.class);
    loginByCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPwdLoginActivity target = this.target;
    // The null target serves as the once-only guard, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadBack = null;
    target.rlHeader = null;
    target.tvTitle = null;
    target.etPwd = null;
    target.tvForgetPwd = null;
    target.btnNext = null;
    target.tvLoginByCode = null;

    // Each saved view loses its listener before its reference is dropped, and the password field
    // loses its watcher, so later edits no longer reach phoneTextChanged on a cleared activity.
    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
    ((TextView) etPwdView).removeTextChangedListener(etPwdTextWatcher);
    etPwdTextWatcher = null;
    etPwdView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    loginByCodeView.setOnClickListener(null);
    loginByCodeView = null;
  }
}
