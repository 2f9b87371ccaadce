/*
 * Binds sixteen required views of layout tyb_activity_personal_infomation, a mix of TextViews,
 * ImageViews and one LinearLayout, to public final fields. Unlike the neighbouring bindings, the
 * root is a ScrollView. inflate builds the tree, optionally attaches it, and passes the root to
 * bind. bind resolves the sixteen ids in constructor order and either builds the binding or throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torderix.msx.tyb.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * ViewBinding of layout tyb_activity_personal_infomation, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityPersonalInfomationBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot can return it without a cast and callers can use ScrollView
   * methods directly.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvUserIcon;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ImageView ivUserNicknameNext;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealNameStatus;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileShow;

  @NonNull
  public final ImageView ivMobileNext;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvChangePwd;

  @NonNull
  public final ImageView ivPwdNext;

  /**
   * The only container among the fields; like the others, it must exist somewhere below the root
   * or bind fails.
   */
  @NonNull
  public final LinearLayout layoutCancelUser;

  @NonNull
  public final TextView tvCancelUser;

  @NonNull
  public final ImageView ivCancelUserNext;

  /**
   * Private; the parameter order matches the lookup order in bind. Many parameters are TextView or
   * ImageView, so swapping two of the same type would compile but attach each field to the wrong
   * view.
   */
  private ActivityPersonalInfomationBinding(@NonNull ScrollView rootView, @NonNull TextView tvUserIcon, @NonNull ImageView ivUserIcon, @NonNull TextView tvUserNickname, @NonNull TextView tvNickname, @NonNull ImageView ivUserNicknameNext, @NonNull TextView tvRealName, @NonNull TextView tvRealNameStatus, @NonNull TextView tvMobile, @NonNull TextView tvMobileShow, @NonNull ImageView ivMobileNext, @NonNull TextView tvPwd, @NonNull TextView tvChangePwd, @NonNull ImageView ivPwdNext, @NonNull LinearLayout layoutCancelUser, @NonNull TextView tvCancelUser, @NonNull ImageView ivCancelUserNext) {
    this.rootView = rootView;
    this.tvUserIcon = tvUserIcon;
    this.ivUserIcon = ivUserIcon;
    this.tvUserNickname = tvUserNickname;
    this.tvNickname = tvNickname;
    this.ivUserNicknameNext = ivUserNicknameNext;
    this.tvRealName = tvRealName;
    this.tvRealNameStatus = tvRealNameStatus;
    this.tvMobile = tvMobile;
    this.tvMobileShow = tvMobileShow;
    this.ivMobileNext = ivMobileNext;
    this.tvPwd = tvPwd;
    this.tvChangePwd = tvChangePwd;
    this.ivPwdNext = ivPwdNext;
    this.layoutCancelUser = layoutCancelUser;
    this.tvCancelUser = tvCancelUser;
    this.ivCancelUserNext = ivCancelUserNext;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever the flag says; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.tyb_activity_personal_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfomationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup stores its id before searching, so on a break id names the one view that was
    // missing; a full pass returns from inside this block.
    missingId: {
      // The first failed lookup ends the search, so when several ids are missing only the earliest
      // in this order is reported.
      id = R.id.tv_user_icon;
      TextView tvUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.iv_user_nickname_next;
      ImageView ivUserNicknameNext = ViewBindings.findChildViewById(rootView, id);
      if (ivUserNicknameNext == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_real_name_status;
      TextView tvRealNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameStatus == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_show;
      TextView tvMobileShow = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileShow == null) {
        break missingId;
      }

      id = R.id.iv_mobile_next;
      ImageView ivMobileNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileNext == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_change_pwd;
      TextView tvChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePwd == null) {
        break missingId;
      }

      id = R.id.iv_pwd_next;
      ImageView ivPwdNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdNext == null) {
        break missingId;
      }

      // Typed as LinearLayout, so a view with this id but another type fails with
      // ClassCastException at this assignment rather than with the missing-id error.
      id = R.id.layout_cancel_user;
      LinearLayout layoutCancelUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelUser == null) {
        break missingId;
      }

      id = R.id.tv_cancel_user;
      TextView tvCancelUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelUser == null) {
        break missingId;
      }

      id = R.id.iv_cancel_user_next;
      ImageView ivCancelUserNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelUserNext == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast still throws ClassCastException
      // if bind was given a root that is not a ScrollView.
      return new ActivityPersonalInfomationBinding((ScrollView) rootView, tvUserIcon, ivUserIcon, tvUserNickname, tvNickname, ivUserNicknameNext, tvRealName, tvRealNameStatus, tvMobile, tvMobileShow, ivMobileNext, tvPwd, tvChangePwd, ivPwdNext, layoutCancelUser, tvCancelUser, ivCancelUserNext);
    }
    // Example: if iv_mobile_next and iv_pwd_next are both missing, the message ends in
    // id/iv_mobile_next, because the search stops at the first one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
