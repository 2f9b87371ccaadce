/*
 * Binds the travel payment layout: a LinearLayout root and three ConstraintLayout children.
 * Inflation goes through inflate, which always ends in bind. bind collects the three children by
 * id, stops at the first one not found, and reports its resource name in a NullPointerException.
 * Callers read the children through the public final fields and the root through getRoot.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * ViewBinding of layout tyb_activity_travel_payment, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityTravelPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clWx;

  @NonNull
  public final ConstraintLayout clAli;

  @NonNull
  public final ConstraintLayout clCloud;

  /**
   * Private constructor; bind supplies only views it has already found, so no field is null.
   */
  private ActivityTravelPaymentBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clWx, @NonNull ConstraintLayout clAli, @NonNull ConstraintLayout clCloud) {
    this.rootView = rootView;
    this.clWx = clWx;
    this.clAli = clAli;
    this.clCloud = clCloud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the new root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout root itself; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.tyb_activity_travel_payment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets any failed lookup jump past the constructor call straight to the error path,
    // carrying the current id. For example, a missing cl_cloud leaves id equal to R.id.cl_cloud
    // after cl_wx and cl_ali were found.
    missingId: {
      id = R.id.cl_wx;
      ConstraintLayout clWx = ViewBindings.findChildViewById(rootView, id);
      if (clWx == null) {
        break missingId;
      }

      id = R.id.cl_ali;
      ConstraintLayout clAli = ViewBindings.findChildViewById(rootView, id);
      if (clAli == null) {
        break missingId;
      }

      id = R.id.cl_cloud;
      ConstraintLayout clCloud = ViewBindings.findChildViewById(rootView, id);
      if (clCloud == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless it is a LinearLayout.
      return new ActivityTravelPaymentBinding((LinearLayout) rootView, clWx, clAli, clCloud);
    }
    // The name comes back in package:type/entry form, so the message names the id of the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
