/*
 * Wraps the tyb_fragment_mine layout, whose root is a ScrollView, and exposes nine child views: a
 * LinearLayout, an ImageView and seven TextViews. inflate builds the tree and hands it to bind.
 * bind finds each child by id in a fixed order and constructs the binding only after all nine are
 * present; otherwise it throws with the missing id's resource name.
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
 * ViewBinding of layout tyb_fragment_mine, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The root is a ScrollView here, so the cast in bind requires the layout's top element to be
   * one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMyCollect;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSetting;

  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layoutUser, @NonNull ImageView ivAvatar, @NonNull TextView tvUserName, @NonNull TextView tvMessage, @NonNull TextView tvMyCollect, @NonNull TextView tvPayMethod, @NonNull TextView tvHelp, @NonNull TextView tvShare, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.layoutUser = layoutUser;
    this.ivAvatar = ivAvatar;
    this.tvUserName = tvUserName;
    this.tvMessage = tvMessage;
    this.tvMyCollect = tvMyCollect;
    this.tvPayMethod = tvPayMethod;
    this.tvHelp = tvHelp;
    this.tvShare = tvShare;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which the three-argument form needs together: true
    // with a null parent would reach parent.addView and throw.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the inflater returns the layout's own
    // root rather than the parent, and bind receives that root; the view is added to parent
    // manually below.
    View root = inflater.inflate(R.layout.tyb_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run top to bottom and the first null ends the labeled block; with tv_help missing,
      // six views are found, id stays at tv_help, and the exception names it.
      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_my_collect;
      TextView tvMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCollect == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the ScrollView cast is checked here and
      // throws ClassCastException for any other root type.
      return new FragmentMineBinding((ScrollView) rootView, layoutUser, ivAvatar, tvUserName, tvMessage, tvMyCollect, tvPayMethod, tvHelp, tvShare, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
