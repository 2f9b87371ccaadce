/*
 * Binds the two required views of layout tyb_activity_pay_method_change, a RecyclerView and a
 * Button, to final fields under a LinearLayout root. A caller gets an instance through inflate,
 * which builds the view tree, optionally attaches it and passes its root to bind, or by calling
 * bind on a view it already has. bind throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torderix.msx.tyb.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * ViewBinding of layout tyb_activity_pay_method_change, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityPayMethodChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPayMethodChange;

  @NonNull
  public final Button btnSubmit;

  /**
   * Private, so bind is the only place that creates an instance, and each field is set exactly
   * once before any caller can see it.
   */
  private ActivityPayMethodChangeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPayMethodChange, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.rvPayMethodChange = rvPayMethodChange;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayMethodChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayMethodChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so its layout params can apply to the root
    // while attaching stays under the flag below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.tyb_activity_pay_method_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayMethodChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rv_pay_method_change;
      RecyclerView rvPayMethodChange = ViewBindings.findChildViewById(rootView, id);
      if (rvPayMethodChange == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new ActivityPayMethodChangeBinding((LinearLayout) rootView, rvPayMethodChange, btnSubmit);
    }
    // id was set before each lookup, so it still names the view that was missing; for example, if
    // only the button is absent, the message ends in id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
