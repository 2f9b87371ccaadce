/*
 * Connects MobileActivity's annotated fields and handlers to the layout. The constructor looks up
 * each view id under source, casts it into the matching activity field, and installs listeners
 * that call onViewClicked or textChanged. Views that receive a listener are also kept in private
 * fields so that unbind can remove those listeners. unbind nulls the activity's fields and this
 * object's references and works only once; a second call throws IllegalStateException.
 */
package com.torderix.metro.usermanager.business.mobile.views;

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

public class MobileActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  private MobileActivity target;

  /**
   * Kept only for views that got a listener, so unbind can detach exactly those.
   */
  private View ivHeadBackView;
  private View tvHeadRightView;
  private View etPhoneView;
  private TextWatcher etPhoneTextWatcher;
  private View btnNextView;
  private View loginAuthloginWeixinView;
  private View loginAuthloginAlipayView;
  private View loginAuthloginQqView;
  private View loginAuthloginWeiboView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public MobileActivity_ViewBinding(MobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MobileActivity_ViewBinding(final MobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivHeadBack' and method 'onViewClicked'");
    target.ivHeadBack = Utils.castView(view, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);
    ivHeadBackView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'onViewClicked'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    tvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without handlers are only looked up and cast, so unbind has nothing to detach from
    // them.
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tvSecondTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'textChanged'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", BwtMaterialEditText.class);
    etPhoneView = view;
    // Only afterTextChanged forwards to the activity, matching the AFTER_TEXT_CHANGED callback;
    // the other two methods do nothing.
    etPhoneTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    target.tvRegisterWarning = Utils.findRequiredViewAsType(source, R.id.tv_register_warning, "field 'tvRegisterWarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider lines are bound as plain View, so no cast is needed.
    target.loginAuthloginLineStart = Utils.findRequiredView(source, R.id.login_authlogin_line_start, "field 'loginAuthloginLineStart'");
    target.loginAuthloginTitle = Utils.findRequiredViewAsType(source, R.id.login_authlogin_title, "field 'loginAuthloginTitle'", TextView.class);
    target.loginAuthloginLineEnd = Utils.findRequiredView(source, R.id.login_authlogin_line_end, "field 'loginAuthloginLineEnd'");
    view = Utils.findRequiredView(source, R.id.login_authlogin_weixin, "field 'loginAuthloginWeixin' and method 'onViewClicked'");
    target.loginAuthloginWeixin = Utils.castView(view, R.id.login_authlogin_weixin, "field 'loginAuthloginWeixin'", TextView.class);
    loginAuthloginWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_authlogin_alipay, "field 'loginAuthloginAlipay' and method 'onViewClicked'");
    target.loginAuthloginAlipay = Utils.castView(view, R.id.login_authlogin_alipay, "field 'loginAuthloginAlipay'", TextView.class);
    loginAuthloginAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_authlogin_qq, "field 'loginAuthloginQq' and method 'onViewClicked'");
    target.loginAuthloginQq = Utils.castView(view, R.id.login_authlogin_qq, "field 'loginAuthloginQq'", TextView.class);
    loginAuthloginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_authlogin_weibo, "field 'loginAuthloginWeibo' and method 'onViewClicked'");
    target.loginAuthloginWeibo = Utils.castView(view, R.id.login_authlogin_weibo, "field 'loginAuthloginWeibo'", TextView.class);
    loginAuthloginWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MobileActivity target = this.target;
    // Because target is nulled before anything else, a repeated call fails here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its references to the view tree.
    target.ivHeadBack = null;
    target.tvHeadRight = null;
    target.rlHeader = null;
    target.tvTitle = null;
    target.tvSecondTitle = null;
    target.etPhone = null;
    target.tvRegisterWarning = null;
    target.btnNext = null;
    target.loginAuthloginLineStart = null;
    target.loginAuthloginTitle = null;
    target.loginAuthloginLineEnd = null;
    target.loginAuthloginWeixin = null;
    target.loginAuthloginAlipay = null;
    target.loginAuthloginQq = null;
    target.loginAuthloginWeibo = null;

    // Listeners are removed before the view references are cleared; the text watcher must be
    // removed by the same instance that was added.
    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
    tvHeadRightView.setOnClickListener(null);
    tvHeadRightView = null;
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    loginAuthloginWeixinView.setOnClickListener(null);
    loginAuthloginWeixinView = null;
    loginAuthloginAlipayView.setOnClickListener(null);
    loginAuthloginAlipayView = null;
    loginAuthloginQqView.setOnClickListener(null);
    loginAuthloginQqView = null;
    loginAuthloginWeiboView.setOnClickListener(null);
    loginAuthloginWeiboView = null;
  }
}
