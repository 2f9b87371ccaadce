/*
 * Binds the toolbar layout by finding its toolbar, title, right-side button text and content
 * container by id, so a page reaches them as typed fields. inflate always inflates unattached,
 * adds the root to the parent only when asked, and then calls bind. bind looks up each child in
 * turn, and the first one missing ends the search with an error naming that id.
 */
package com.torderix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torderix.base.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * ViewBinding of layout base_item_toolbar, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ItemToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar topToolbar;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView rightBtnTitle;

  @NonNull
  public final FrameLayout contentContainer;

  private ItemToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar topToolbar, @NonNull TextView topTitle, @NonNull TextView rightBtnTitle, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.topToolbar = topToolbar;
    this.topTitle = topTitle;
    this.rightBtnTitle = rightBtnTitle;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, which would make it return the
    // parent; attaching by hand below means bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.base_item_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // was not found, for the message below.
    missingId: {
      id = R.id.top_toolbar;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.right_btn_title;
      TextView rightBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnTitle == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; binding a view with another root
      // fails here with a ClassCastException.
      return new ItemToolbarBinding((LinearLayout) rootView, topToolbar, topTitle, rightBtnTitle, contentContainer);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
