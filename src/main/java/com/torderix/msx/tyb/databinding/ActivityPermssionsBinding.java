/*
 * Binds five required ItemInfoView widgets of layout tyb_activity_permssions to public final
 * fields under a LinearLayout root. inflate creates the tree, optionally attaches it, then hands
 * the root to bind. bind checks the ids one by one and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torderix.msx.tyb.R;
import com.torderix.msx.tyb.widget.ItemInfoView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * ViewBinding of layout tyb_activity_permssions, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityPermssionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so the found view is cast to ItemInfoView when assigned in bind;
   * a view of another type with this id raises ClassCastException rather than the missing-id
   * error.
   */
  @NonNull
  public final ItemInfoView tvLocation;

  @NonNull
  public final ItemInfoView tvCamera;

  @NonNull
  public final ItemInfoView tvPhoto;

  @NonNull
  public final ItemInfoView tvRecording;

  @NonNull
  public final ItemInfoView tvPhoneState;

  /**
   * Private, so every instance comes from bind with all five widgets already resolved.
   */
  private ActivityPermssionsBinding(@NonNull LinearLayout rootView, @NonNull ItemInfoView tvLocation, @NonNull ItemInfoView tvCamera, @NonNull ItemInfoView tvPhoto, @NonNull ItemInfoView tvRecording, @NonNull ItemInfoView tvPhoneState) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
    this.tvCamera = tvCamera;
    this.tvPhoto = tvPhoto;
    this.tvRecording = tvRecording;
    this.tvPhoneState = tvPhoneState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermssionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermssionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the root can still take layout params from parent; a
    // true flag needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.tyb_activity_permssions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermssionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block collects all lookups so that every miss shares a single error path; a
    // complete pass returns from inside the block.
    missingId: {
      id = R.id.tv_location;
      ItemInfoView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      ItemInfoView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      ItemInfoView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_recording;
      ItemInfoView tvRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvRecording == null) {
        break missingId;
      }

      // Last of the five lookups; the binding is built only if this one also succeeds.
      id = R.id.tv_phone_state;
      ItemInfoView tvPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneState == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a LinearLayout.
      return new ActivityPermssionsBinding((LinearLayout) rootView, tvLocation, tvCamera, tvPhoto, tvRecording, tvPhoneState);
    }
    // Example: if tv_photo is absent, the message ends in id/tv_photo and tv_recording and
    // tv_phone_state are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
