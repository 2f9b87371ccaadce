/*
 * Wires the reset-password screen's views to the activity. The constructor looks up each view by
 * id, stores it in the activity's fields, and adds listeners that pass text edits and clicks to
 * the activity's handlers. The phone field goes to phoneTextChanged, the code field and both
 * password fields share textChanged, and both buttons share onClick. unbind undoes this once: it
 * clears the activity's fields, removes each listener it added, and drops its own references.
 */
package com.torderix.metro.usermanager.business.resetpwd.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.metro.usermanager.R;
import com.torderix.metro.uikit.BwtMaterialEditText;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private ResetPwdActivity target;

  /**
   * Each view is kept with its watcher so unbind can remove exactly the listener object it added.
   */
  private View phoneView;
  private TextWatcher phoneTextWatcher;
  private View codeView;
  private TextWatcher codeTextWatcher;
  private View getCodeView;
  private View pwd1View;
  private TextWatcher pwd1TextWatcher;
  private View pwd2View;
  private TextWatcher pwd2TextWatcher;
  private View loginView;

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar_header, "field 'mTopBar'", BwtTopBarView.class);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'phoneTextChanged'");
    target.mEtPhone = Utils.castView(view, R.id.et_phone, "field 'mEtPhone'", BwtMaterialEditText.class);
    phoneView = view;
    // Only afterTextChanged passes the edit on, so the handler gets the final Editable after each
    // change.
    phoneTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_code, "field 'mEtCode' and method 'textChanged'");
    target.mEtCode = Utils.castView(view, R.id.et_code, "field 'mEtCode'", BwtMaterialEditText.class);
    codeView = view;
    codeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // The code field and both password fields call the same textChanged, so that handler gets
        // only the text, not which field changed.
        target.textChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    getCodeView = view;
    // DebouncingOnClickListener drops clicks that come right after another, so a fast double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_pwd_1, "field 'mEtPwd1' and method 'textChanged'");
    target.mEtPwd1 = Utils.castView(view, R.id.ed_pwd_1, "field 'mEtPwd1'", BwtMaterialEditText.class);
    pwd1View = view;
    pwd1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.textChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(pwd1TextWatcher);
    view = Utils.findRequiredView(source, R.id.ed_pwd_2, "field 'mEtPwd2' and method 'textChanged'");
    target.mEtPwd2 = Utils.castView(view, R.id.ed_pwd_2, "field 'mEtPwd2'", BwtMaterialEditText.class);
    pwd2View = view;
    pwd2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.textChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(pwd2TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginView = view;
    // Shares onClick with the get-code button; the handler gets the clicked view and can tell the
    // two apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_edit_phone, "field 'mRlPhone'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    // Nulled so the activity no longer holds these views after unbinding.
    target.mTopBar = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mEtPwd1 = null;
    target.mEtPwd2 = null;
    target.mBtnLogin = null;
    target.mRlPhone = null;

    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
    ((TextView) codeView).removeTextChangedListener(codeTextWatcher);
    codeTextWatcher = null;
    codeView = null;
    // Click listeners are set to null so later taps no longer reach the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    ((TextView) pwd1View).removeTextChangedListener(pwd1TextWatcher);
    pwd1TextWatcher = null;
    pwd1View = null;
    ((TextView) pwd2View).removeTextChangedListener(pwd2TextWatcher);
    pwd2TextWatcher = null;
    pwd2View = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
