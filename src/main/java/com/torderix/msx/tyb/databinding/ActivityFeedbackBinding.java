/*
 * Binds the feedback layout, whose root is a LinearLayout, to typed fields for its four children:
 * an EditText, a RecyclerView, an ImageView and a TextView. inflate builds the view tree and
 * passes it to bind, and bind can also be called on a tree inflated elsewhere. The binding only
 * stores references and has no other state, so its fields refer to whatever tree bind was given.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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
 * ViewBinding of layout tyb_activity_feedback, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAdvice;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final ImageView ivChoosePicture;

  @NonNull
  public final TextView tvSubmit;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etAdvice, @NonNull RecyclerView rvPicture, @NonNull ImageView ivChoosePicture, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAdvice = etAdvice;
    this.rvPicture = rvPicture;
    this.ivChoosePicture = ivChoosePicture;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller has to place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout parameters while
    // the returned view is still the layout root that bind expects.
    View root = inflater.inflate(R.layout.tyb_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order and stop at the first null. If rv_picture is missing, id
    // holds R.id.rv_picture, iv_choose_picture and tv_submit are never searched, and control jumps
    // past the return to the throw.
    missingId: {
      id = R.id.et_advice;
      EditText etAdvice = ViewBindings.findChildViewById(rootView, id);
      if (etAdvice == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.iv_choose_picture;
      ImageView ivChoosePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivChoosePicture == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etAdvice, rvPicture, ivChoosePicture, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the missing ID. A layout edit that removes or
    // renames one of these IDs therefore fails here, at bind time, and not at a later use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
