/*
 * Maps the message layout to its LinearLayout root and six children: two ImageViews, two
 * TextViews, a SmartRefreshLayout and a RecyclerView. inflate creates the tree and calls bind,
 * which looks up the children one by one and builds the binding only when all are present. If any
 * child is missing, bind throws before a binding object exists. The fields are final and public,
 * so a caller reads them directly.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torderix.msx.tyb.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * ViewBinding of layout tyb_activity_message, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnnouncement;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final ImageView ivPreferential;

  @NonNull
  public final TextView tvPreferential;

  /**
   * This field is the SmartRefreshLayout class from the scwang smart refresh library. The view
   * with ID refresh_layout must be of that class, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMessage;

  /**
   * Only bind calls this constructor, and only after all six lookups have succeeded.
   */
  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnnouncement, @NonNull TextView tvAnnouncement, @NonNull ImageView ivPreferential, @NonNull TextView tvPreferential, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMessage) {
    this.rootView = rootView;
    this.ivAnnouncement = ivAnnouncement;
    this.tvAnnouncement = tvAnnouncement;
    this.ivPreferential = ivPreferential;
    this.tvPreferential = tvPreferential;
    this.refreshLayout = refreshLayout;
    this.rvMessage = rvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the layout root. When
    // attachToParent is true, the view is added to parent below, and parent must not be null.
    View root = inflater.inflate(R.layout.tyb_activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the six steps first stores its ID in id. A break therefore leaves id pointing at the
    // missing child. If tv_preferential is absent, for example, refresh_layout and rv_message are
    // never searched.
    missingId: {
      id = R.id.iv_announcement;
      ImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.iv_preferential;
      ImageView ivPreferential = ViewBindings.findChildViewById(rootView, id);
      if (ivPreferential == null) {
        break missingId;
      }

      id = R.id.tv_preferential;
      TextView tvPreferential = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferential == null) {
        break missingId;
      }

      // This lookup is not limited to direct children of the root. Per ViewBindings, each child is
      // searched with findViewById, so the RecyclerView below can be found whether or not it sits
      // inside this refresh layout.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      // This is the only successful exit. It requires the root element of the layout to be a
      // LinearLayout.
      return new ActivityMessageBinding((LinearLayout) rootView, ivAnnouncement, tvAnnouncement, ivPreferential, tvPreferential, refreshLayout, rvMessage);
    }
    // This line is reached only after a break. The missing ID is turned into its resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
