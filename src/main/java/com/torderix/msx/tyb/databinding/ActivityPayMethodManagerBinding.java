/*
 * Binds seven required views of layout tyb_activity_pay_method_manager under a LinearLayout root:
 * three ConstraintLayout and TextView pairs plus one more LinearLayout. inflate builds the tree,
 * optionally attaches it, and passes the root to bind. bind looks the ids up in declaration order
 * and either constructs the binding or throws a NullPointerException whose message names the first
 * id it did not find. All fields are final and are filled only by that one path.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torderix.msx.tyb.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * ViewBinding of layout tyb_activity_pay_method_manager, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityPayMethodManagerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this same object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cstWxPaymentManager;

  @NonNull
  public final TextView stateWxPaymentManager;

  @NonNull
  public final ConstraintLayout cstAliPaymentManager;

  @NonNull
  public final TextView stateAliPaymentManager;

  @NonNull
  public final ConstraintLayout cstCloudPaymentManager;

  @NonNull
  public final TextView stateCloudPaymentManager;

  /**
   * Same type as the root but a separate child view, looked up by its own id rather than being the
   * root itself.
   */
  @NonNull
  public final LinearLayout llAdd;

  /**
   * Private; parameter order matches the lookup order in bind. Several parameters share a type, so
   * swapping two of them would still compile but would bind the wrong views.
   */
  private ActivityPayMethodManagerBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cstWxPaymentManager, @NonNull TextView stateWxPaymentManager, @NonNull ConstraintLayout cstAliPaymentManager, @NonNull TextView stateAliPaymentManager, @NonNull ConstraintLayout cstCloudPaymentManager, @NonNull TextView stateCloudPaymentManager, @NonNull LinearLayout llAdd) {
    this.rootView = rootView;
    this.cstWxPaymentManager = cstWxPaymentManager;
    this.stateWxPaymentManager = stateWxPaymentManager;
    this.cstAliPaymentManager = cstAliPaymentManager;
    this.stateAliPaymentManager = stateAliPaymentManager;
    this.cstCloudPaymentManager = cstCloudPaymentManager;
    this.stateCloudPaymentManager = stateCloudPaymentManager;
    this.llAdd = llAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is returned unattached.
   */
  @NonNull
  public static ActivityPayMethodManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayMethodManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.tyb_activity_pay_method_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayMethodManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming exactly the view
    // that was not found.
    missingId: {
      id = R.id.cst_wx_payment_manager;
      ConstraintLayout cstWxPaymentManager = ViewBindings.findChildViewById(rootView, id);
      if (cstWxPaymentManager == null) {
        break missingId;
      }

      id = R.id.state_wx_payment_manager;
      TextView stateWxPaymentManager = ViewBindings.findChildViewById(rootView, id);
      if (stateWxPaymentManager == null) {
        break missingId;
      }

      id = R.id.cst_ali_payment_manager;
      ConstraintLayout cstAliPaymentManager = ViewBindings.findChildViewById(rootView, id);
      if (cstAliPaymentManager == null) {
        break missingId;
      }

      id = R.id.state_ali_payment_manager;
      TextView stateAliPaymentManager = ViewBindings.findChildViewById(rootView, id);
      if (stateAliPaymentManager == null) {
        break missingId;
      }

      // Each pair is checked container first, then its TextView, so a layout missing both views of
      // a pair reports the ConstraintLayout id.
      id = R.id.cst_cloud_payment_manager;
      ConstraintLayout cstCloudPaymentManager = ViewBindings.findChildViewById(rootView, id);
      if (cstCloudPaymentManager == null) {
        break missingId;
      }

      id = R.id.state_cloud_payment_manager;
      TextView stateCloudPaymentManager = ViewBindings.findChildViewById(rootView, id);
      if (stateCloudPaymentManager == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if bind
      // was given a root that is not a LinearLayout.
      return new ActivityPayMethodManagerBinding((LinearLayout) rootView, cstWxPaymentManager, stateWxPaymentManager, cstAliPaymentManager, stateAliPaymentManager, cstCloudPaymentManager, stateCloudPaymentManager, llAdd);
    }
    // Example: if state_ali_payment_manager is missing, the message ends in
    // id/state_ali_payment_manager and the last three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
