/*
 * Gives typed references to the image selection dialog: a LinearLayout root and four TextViews.
 * Both inflate forms create the views and call bind. bind can also be used on an existing root
 * from this layout. bind resolves each child by id in order and either returns a complete binding
 * or throws a NullPointerException naming the first id it could not find.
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
 * ViewBinding of layout tyb_dialog_select_image, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class DialogSelectImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvChoosePhoto;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvCancel;

  /**
   * Only reachable from bind, which guarantees all four TextViews are non-null.
   */
  private DialogSelectImageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTakePhoto, @NonNull TextView tvChoosePhoto, @NonNull TextView tvDelete, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvTakePhoto = tvTakePhoto;
    this.tvChoosePhoto = tvChoosePhoto;
    this.tvDelete = tvDelete;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind always searches from the layout's own root; a given parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.tyb_dialog_select_image, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups are tv_take_photo, tv_choose_photo, tv_delete and tv_cancel. If tv_delete is
    // absent, id stays R.id.tv_delete after the break, and tv_cancel is never searched.
    missingId: {
      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_choose_photo;
      TextView tvChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePhoto == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSelectImageBinding((LinearLayout) rootView, tvTakePhoto, tvChoosePhoto, tvDelete, tvCancel);
    }
    // Produces the package:type/entry name of the missing view for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
