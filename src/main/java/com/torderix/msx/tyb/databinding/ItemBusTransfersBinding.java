/*
 * Binds a bus transfer row of three text views, the bus name, its station and its time, to typed
 * fields. The one-argument inflate defers to the three-argument one with no parent, which inflates
 * the layout, optionally adds it to the parent and passes the root to bind. bind also works
 * directly on a view inflated elsewhere, and every path yields a binding with all fields set or an
 * exception.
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
 * ViewBinding of layout tyb_item_bus_transfers, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ItemBusTransfersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBusName;

  @NonNull
  public final TextView tvBusStation;

  @NonNull
  public final TextView tvBusTime;

  /**
   * Private so instances come only from bind, which has null-checked every view before calling it.
   */
  private ItemBusTransfersBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBusName, @NonNull TextView tvBusStation, @NonNull TextView tvBusTime) {
    this.rootView = rootView;
    this.tvBusName = tvBusName;
    this.tvBusStation = tvBusStation;
    this.tvBusTime = tvBusTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped until the row is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tyb_item_bus_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusTransfersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_bus_name;
      TextView tvBusName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusName == null) {
        break missingId;
      }

      id = R.id.tv_bus_station;
      TextView tvBusStation = ViewBindings.findChildViewById(rootView, id);
      if (tvBusStation == null) {
        break missingId;
      }

      id = R.id.tv_bus_time;
      TextView tvBusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBusTime == null) {
        break missingId;
      }

      return new ItemBusTransfersBinding((LinearLayout) rootView, tvBusName, tvBusStation, tvBusTime);
    }
    // getResourceName turns the stored int into a readable name of the form package:id/tv_bus_time
    // for the exception text; it needs the id to exist in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
