/*
 * Gives typed access to the root LinearLayout of the cancel-user layout and three of its children:
 * two ImageViews and a Button. Both inflate overloads end in bind, which looks up every child by
 * ID and either returns a complete binding or throws. Every public field is therefore non-null on
 * any instance that exists.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torderix.msx.tyb.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * ViewBinding of layout tyb_activity_cancel_user, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityCancelUserBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a layout whose root is another class fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayMethodStatus;

  @NonNull
  public final ImageView ivScheduleStatus;

  @NonNull
  public final Button btnNextStep;

  private ActivityCancelUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayMethodStatus, @NonNull ImageView ivScheduleStatus, @NonNull Button btnNextStep) {
    this.rootView = rootView;
    this.ivPayMethodStatus = ivPayMethodStatus;
    this.ivScheduleStatus = ivScheduleStatus;
    this.btnNextStep = btnNextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root and not the parent. A
    // non-null parent still supplies layout parameters. Passing attachToParent as true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.tyb_activity_cancel_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id before searching. A break therefore leaves id naming the
    // first child that was not found, and the lookups after it never run.
    missingId: {
      id = R.id.iv_pay_method_status;
      ImageView ivPayMethodStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPayMethodStatus == null) {
        break missingId;
      }

      id = R.id.iv_schedule_status;
      ImageView ivScheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleStatus == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      return new ActivityCancelUserBinding((LinearLayout) rootView, ivPayMethodStatus, ivScheduleStatus, btnNextStep);
    }
    // getResourceName turns the int ID into its full resource name. If only the button is missing,
    // for example, the name ends in id/btn_next_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
