/*
 * Provides typed access to a dialog layout whose LinearLayout root holds four TextViews. Callers
 * obtain an instance from inflate, which inflates the resource and hands the root to bind. They
 * may also call bind directly with a view already inflated from the same layout. bind finds every
 * child by id or throws with the name of the first missing one.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * ViewBinding of layout tyb_dialog_add_pay_method, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class DialogAddPayMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvCloudPay;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances exist only after bind has found all four TextViews.
   */
  private DialogAddPayMethodBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWechat, @NonNull TextView tvAliPay, @NonNull TextView tvCloudPay, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvWechat = tvWechat;
    this.tvAliPay = tvAliPay;
    this.tvCloudPay = tvCloudPay;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root; passing the parent still lets the root
    // pick up that parent's layout parameters.
    View root = inflater.inflate(R.layout.tyb_dialog_add_pay_method, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPayMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any step exits with id still set to that step's view. For example, if
    // tv_ali_pay is missing, id is R.id.tv_ali_pay, tv_wechat was found but is dropped, and
    // tv_cloud_pay and tv_cancel are skipped.
    missingId: {
      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_ali_pay;
      TextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tv_cloud_pay;
      TextView tvCloudPay = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudPay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DialogAddPayMethodBinding((LinearLayout) rootView, tvWechat, tvAliPay, tvCloudPay, tvCancel);
    }
    // The resource name, in package:type/entry form, identifies which required view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
