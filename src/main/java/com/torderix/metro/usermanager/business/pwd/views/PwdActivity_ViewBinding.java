/*
 * Connects PwdActivity's annotated fields and handlers to its layout, and removes those
 * connections in unbind. The constructor looks up each view under a root and stores it in the
 * activity's fields. It attaches listeners that forward clicks to onViewClicked and completed
 * edits to phoneTextChanged. It also keeps its own references to the three listened views, so
 * unbind can remove exactly those listeners. unbind may run once; a second call throws.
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

public class PwdActivity_ViewBinding implements Unbinder {
  private PwdActivity target;

  private View headBackView;

  private View etPwdView;
  private TextWatcher etPwdTextWatcher;

  private View btnNextView;

  public PwdActivity_ViewBinding(PwdActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PwdActivity_ViewBinding(final PwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivHeadBack' and method 'onViewClicked'");
    target.ivHeadBack = Utils.castView(view, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);
    headBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before its reset has run
    // on the main thread, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tvSecondTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'phoneTextChanged'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", BwtMaterialEditText.class);
    etPwdView = view;
    // Only afterTextChanged forwards, which matches the AFTER_TEXT_CHANGED callback declared on
    // phoneTextChanged; the other two are empty.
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
    PwdActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails at once instead
    // of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these view fields in the activity gets null.
    target.ivHeadBack = null;
    target.rlHeader = null;
    target.tvTitle = null;
    target.tvSecondTitle = null;
    target.etPwd = null;
    target.btnNext = null;

    // Listeners are removed through this object's own references, because the activity fields were
    // just cleared; after this no click or edit reaches the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
    ((TextView) etPwdView).removeTextChangedListener(etPwdTextWatcher);
    etPwdTextWatcher = null;
    etPwdView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
