/*
 * Gives typed access to the settings layout: a LinearLayout root holding three TextViews and one
 * Button. The inflate overloads produce the view tree and delegate to bind. bind resolves each
 * child by id in a fixed order and fails fast on the first one absent. A successful bind
 * guarantees every public field is non-null for the life of the object.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * ViewBinding of layout tyb_activity_setting, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final Button btnLogout;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPermission, @NonNull TextView tvAboutUs, @NonNull TextView tvClearCache, @NonNull Button btnLogout) {
    this.rootView = rootView;
    this.tvPermission = tvPermission;
    this.tvAboutUs = tvAboutUs;
    this.tvClearCache = tvClearCache;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view equal to the layout root. With true, inflate
    // would return the parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.tyb_activity_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order tv_permission, tv_about_us, tv_clear_cache, btn_logout. If only
    // tv_clear_cache is absent, the first two succeed, id is left at R.id.tv_clear_cache after the
    // break, and btn_logout is never searched.
    missingId: {
      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, tvPermission, tvAboutUs, tvClearCache, btnLogout);
    }
    // Turns the numeric id left from the failed step into a readable name ending in id/<entry> for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
