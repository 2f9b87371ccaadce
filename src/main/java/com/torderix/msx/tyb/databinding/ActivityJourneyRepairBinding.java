/*
 * Resolves the journey-repair layout into its LinearLayout root, three TextViews and a Button.
 * Either inflate overload creates the view tree and hands it to bind. bind checks the children one
 * at a time and builds the binding only when none is missing. The fields are final and set once,
 * so a binding stays tied to the tree it was built from.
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
 * ViewBinding of layout tyb_activity_journey_repair, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityJourneyRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView startStation;

  @NonNull
  public final TextView endStation;

  @NonNull
  public final TextView showRepairTipsDialog;

  @NonNull
  public final Button repair;

  private ActivityJourneyRepairBinding(@NonNull LinearLayout rootView, @NonNull TextView startStation, @NonNull TextView endStation, @NonNull TextView showRepairTipsDialog, @NonNull Button repair) {
    this.rootView = rootView;
    this.startStation = startStation;
    this.endStation = endStation;
    this.showRepairTipsDialog = showRepairTipsDialog;
    this.repair = repair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneyRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneyRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, which is what bind
    // needs. The parent, if any, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.tyb_activity_journey_repair, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and a null parent here causes a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneyRepairBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There are four lookups in a fixed order, each recording its ID in id first. If end_station
    // is absent, for example, the block exits with id set to R.id.end_station, and
    // show_repair_tips_dialog and repair are not searched.
    missingId: {
      id = R.id.start_station;
      TextView startStation = ViewBindings.findChildViewById(rootView, id);
      if (startStation == null) {
        break missingId;
      }

      id = R.id.end_station;
      TextView endStation = ViewBindings.findChildViewById(rootView, id);
      if (endStation == null) {
        break missingId;
      }

      id = R.id.show_repair_tips_dialog;
      TextView showRepairTipsDialog = ViewBindings.findChildViewById(rootView, id);
      if (showRepairTipsDialog == null) {
        break missingId;
      }

      // The ID and the Button field share the name repair. The lookup succeeds only if the view
      // with this ID is a Button or a subclass of it.
      id = R.id.repair;
      Button repair = ViewBindings.findChildViewById(rootView, id);
      if (repair == null) {
        break missingId;
      }

      return new ActivityJourneyRepairBinding((LinearLayout) rootView, startStation, endStation, showRepairTipsDialog, repair);
    }
    // This point is reached only through a break. id then holds the missing ID, and its resource
    // name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
