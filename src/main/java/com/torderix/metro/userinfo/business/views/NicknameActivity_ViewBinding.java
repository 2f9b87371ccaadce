/*
 * Connects the fields of NicknameActivity to views found by id under a root view. It hooks a text
 * watcher on the name field and a debouncing click listener on the submit button. unbind undoes
 * both and throws if it is called a second time.
 */
package com.torderix.metro.userinfo.business.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.metro.userinfo.R;

/**
 * Binds NicknameActivity's views, forwards name edits to nicknameChanged and the button to
 * onClick; unbind undoes all of it once.
 */
public class NicknameActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, so a null here means the bindings were already cleared.
   */
  private NicknameActivity target;

  /**
   * The watcher is kept because removeTextChangedListener needs the same instance that was added.
   */
  private View etNameView;
  private TextWatcher etNameTextWatcher;

  private View btnSubmitView;

  public NicknameActivity_ViewBinding(NicknameActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception describing the field if the id is absent or the view is
    // of another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar_header, "field 'mTopBar'", BwtTopBarView.class);
    view = Utils.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'nicknameChanged'");
    target.mEtName = Utils.castView(view, R.id.et_name, "field 'mEtName'", EditText.class);
    etNameView = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback on the activity.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.nicknameChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops a second tap that follows too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NicknameActivity target = this.target;
    // A repeated unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mEtName = null;
    target.mBtnSubmit = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
