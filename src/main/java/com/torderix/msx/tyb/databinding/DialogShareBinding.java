/*
 * Inflates or wraps the share dialog layout and returns typed references to its LinearLayout root
 * and four TextViews. Both inflate overloads end in bind, which looks up each child by id once and
 * passes the results to the private constructor, so a binding exists only when every view was
 * found. Callers keep the returned object and read its public final fields instead of searching
 * the hierarchy again, and they take the top-level view from getRoot.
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
 * ViewBinding of layout tyb_dialog_share, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvMoments;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvCancel;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWechat, @NonNull TextView tvMoments, @NonNull TextView tvCopyLink, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvWechat = tvWechat;
    this.tvMoments = tvMoments;
    this.tvCopyLink = tvCopyLink;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout params and
    // the root itself is returned; attaching happens below, so a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.tyb_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that after any break it still holds the id that failed;
      // with tv_moments missing, tv_wechat is found, the block exits, and the message names
      // tv_moments.
      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_moments;
      TextView tvMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvMoments == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, tvWechat, tvMoments, tvCopyLink, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
