/*
 * Maps the help-feedback layout to seven typed references: the LinearLayout root, four TextViews
 * and two nested LinearLayouts. inflate creates the tree and bind resolves each child by ID in the
 * order of the fields. bind returns a binding only when all six children are present. Otherwise it
 * throws with the name of the first absent ID, so callers never see a partially filled binding.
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
 * ViewBinding of layout tyb_activity_help_feedback, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityHelpFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackEntry;

  @NonNull
  public final TextView onlineHotLine;

  /**
   * This field is a LinearLayout, not a TextView. findChildViewById is generic, so its result is
   * cast to whatever type the receiving variable declares. A view with this ID of another class
   * fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout callHotLine;

  @NonNull
  public final TextView tvHotLine;

  @NonNull
  public final LinearLayout trainLine;

  @NonNull
  public final TextView tvTrainLine;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it calls this
   * constructor only after every lookup has succeeded.
   */
  private ActivityHelpFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView feedbackEntry, @NonNull TextView onlineHotLine, @NonNull LinearLayout callHotLine, @NonNull TextView tvHotLine, @NonNull LinearLayout trainLine, @NonNull TextView tvTrainLine) {
    this.rootView = rootView;
    this.feedbackEntry = feedbackEntry;
    this.onlineHotLine = onlineHotLine;
    this.callHotLine = callHotLine;
    this.tvHotLine = tvHotLine;
    this.trainLine = trainLine;
    this.tvTrainLine = tvTrainLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the attaching is done by addView below. This
    // keeps the return value equal to the layout root. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.tyb_activity_help_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives a single exit for all six failure cases. Because id is updated
    // before each search, a missing train_line, for example, leaves id equal to R.id.train_line
    // and skips the tv_train_line lookup.
    missingId: {
      id = R.id.feedback_entry;
      TextView feedbackEntry = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEntry == null) {
        break missingId;
      }

      id = R.id.online_hot_line;
      TextView onlineHotLine = ViewBindings.findChildViewById(rootView, id);
      if (onlineHotLine == null) {
        break missingId;
      }

      id = R.id.call_hot_line;
      LinearLayout callHotLine = ViewBindings.findChildViewById(rootView, id);
      if (callHotLine == null) {
        break missingId;
      }

      id = R.id.tv_hot_line;
      TextView tvHotLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLine == null) {
        break missingId;
      }

      id = R.id.train_line;
      LinearLayout trainLine = ViewBindings.findChildViewById(rootView, id);
      if (trainLine == null) {
        break missingId;
      }

      id = R.id.tv_train_line;
      TextView tvTrainLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainLine == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout requires the layout's root element to be that class.
      return new ActivityHelpFeedbackBinding((LinearLayout) rootView, feedbackEntry, onlineHotLine, callHotLine, tvHotLine, trainLine, tvTrainLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is looked up only on the failure path, so a successful bind does no string
    // work.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
