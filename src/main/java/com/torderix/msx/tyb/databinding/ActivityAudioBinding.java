/*
 * Holds the audio page layout's FrameLayout root and seven children: backView, talkYouWant,
 * tvCancelDis, ivCancelTalk, consLongClick, tvLongClick and ivLongClick. inflate makes the view
 * tree without attaching it and hands it to bind. bind looks the children up in that order, then
 * builds the binding in one constructor call. If any child is missing, the lookup stops with a
 * NullPointerException naming its id, so a binding never holds a null field.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * ViewBinding of layout tyb_activity_audio, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView talkYouWant;

  @NonNull
  public final TextView tvCancelDis;

  @NonNull
  public final ImageView ivCancelTalk;

  @NonNull
  public final ConstraintLayout consLongClick;

  @NonNull
  public final TextView tvLongClick;

  @NonNull
  public final ImageView ivLongClick;

  /**
   * The fields are set once here and are final, so the binding keeps pointing at the same views
   * for its whole lifetime. Changing the layout means changing this parameter list, the fields and
   * bind together.
   */
  private ActivityAudioBinding(@NonNull FrameLayout rootView, @NonNull TextView backView, @NonNull TextView talkYouWant, @NonNull TextView tvCancelDis, @NonNull ImageView ivCancelTalk, @NonNull ConstraintLayout consLongClick, @NonNull TextView tvLongClick, @NonNull ImageView ivLongClick) {
    this.rootView = rootView;
    this.backView = backView;
    this.talkYouWant = talkYouWant;
    this.tvCancelDis = tvCancelDis;
    this.ivCancelTalk = ivCancelTalk;
    this.consLongClick = consLongClick;
    this.tvLongClick = tvLongClick;
    this.ivLongClick = ivLongClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. It receives the root through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tyb_activity_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // One labelled block holds all seven lookups. Each lookup sets id before searching, so a break
    // reports exactly the view that was absent. For example, a layout lacking iv_long_click fails
    // after the first six lookups succeed.
    missingId: {
      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.talk_you_want;
      TextView talkYouWant = ViewBindings.findChildViewById(rootView, id);
      if (talkYouWant == null) {
        break missingId;
      }

      id = R.id.tv_cancel_dis;
      TextView tvCancelDis = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDis == null) {
        break missingId;
      }

      id = R.id.iv_cancel_talk;
      ImageView ivCancelTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelTalk == null) {
        break missingId;
      }

      // Typed as ConstraintLayout, so the view under cons_long_click must be a ConstraintLayout or
      // a subclass of it, or the assignment throws.
      id = R.id.cons_long_click;
      ConstraintLayout consLongClick = ViewBindings.findChildViewById(rootView, id);
      if (consLongClick == null) {
        break missingId;
      }

      id = R.id.tv_long_click;
      TextView tvLongClick = ViewBindings.findChildViewById(rootView, id);
      if (tvLongClick == null) {
        break missingId;
      }

      id = R.id.iv_long_click;
      ImageView ivLongClick = ViewBindings.findChildViewById(rootView, id);
      if (ivLongClick == null) {
        break missingId;
      }

      return new ActivityAudioBinding((FrameLayout) rootView, backView, talkYouWant, tvCancelDis, ivCancelTalk, consLongClick, tvLongClick, ivLongClick);
    }
    // Converts the failing id into its resource name, so the exception message gives the view's
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
