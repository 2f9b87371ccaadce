/*
 * Connects RepeatPwdActivity's five view fields, its click handler and its text handler to the
 * layout, and removes them in unbind. Views are looked up under a root and stored in the activity.
 * The three views with listeners are also stored here, so unbind can detach exactly what was
 * attached. Unlike the PwdActivity binding, there is no tv_second_title lookup. unbind may run
 * once; a second call throws.
 */
package com.torderix.metro.usermanager.business.pwd.views;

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

public class RepeatPwdActivity_ViewBinding implements Unbinder {
  private RepeatPwdActivity target;

  private View headBackView;

  private View etPwdView;
  private TextWatcher etPwdTextWatcher;

  private View btnNextView;

  public RepeatPwdActivity_ViewBinding(RepeatPwdActivity target) {
    // The decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RepeatPwdActivity_ViewBinding(final RepeatPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivHeadBack' and method 'onViewClicked'");
    target.ivHeadBack = Utils.castView(view, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);
    headBackView = view;
    // The debouncing listener drops a repeat click that arrives before its reset has run on the
    // main thread, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'phoneTextChanged'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", BwtMaterialEditText.class);
    etPwdView = view;
    // Only afterTextChanged forwards, which matches the AFTER_TEXT_CHANGED callback on
    // phoneTextChanged.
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
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepeatPwdActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these view fields in the activity gets null.
    target.ivHeadBack = null;
    target.rlHeader = null;
    target.tvTitle = null;
    target.etPwd = null;
    target.btnNext = null;

    // Listeners are removed through this object's own references, since the activity fields are
    // already null; no further click or edit reaches the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
    ((TextView) etPwdView).removeTextChangedListener(etPwdTextWatcher);
    etPwdTextWatcher = null;
    etPwdView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
