/*
 * Binds the home screen layout tyb_fragment_home, whose root is a FrameLayout, to thirteen typed
 * child views: LinearLayout, ImageViews, TextViews, a SmartRefreshLayout, a RecyclerView, a plain
 * View and a ConstraintLayout. inflate turns the layout into views and then bind resolves the
 * thirteen children by id, in field order, before the private constructor stores them. Because
 * bind aborts at the first absent id, a returned binding always has every field set. Callers take
 * getRoot as the view to show and work through the fields afterwards.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torderix.msx.tyb.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * ViewBinding of layout tyb_fragment_home, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout; getRoot returns this same object, the view that bind
   * received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutHomeTop;

  @NonNull
  public final ImageView ivHomeLibrary;

  @NonNull
  public final TextView viewHomeLibrary;

  @NonNull
  public final ImageView ivHomeMore;

  @NonNull
  public final TextView viewHomeMore;

  /**
   * Typed with the SmartRefreshLayout class from com.scwang.smart.refresh.layout, so the element
   * under srl_home must be that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout srlHome;

  @NonNull
  public final RecyclerView rvFragmentHome;

  /**
   * Declared as plain View, so any widget type under view_bg_home passes; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View viewBgHome;

  @NonNull
  public final ConstraintLayout cstHomeMoreDialog;

  @NonNull
  public final ImageView scanHome;

  @NonNull
  public final TextView viewScanHome;

  @NonNull
  public final ImageView listenHome;

  @NonNull
  public final TextView viewListenHome;

  /**
   * Parameter order mirrors the lookup order in bind; the constructor does no checks of its own
   * and relies on bind having rejected nulls.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutHomeTop, @NonNull ImageView ivHomeLibrary, @NonNull TextView viewHomeLibrary, @NonNull ImageView ivHomeMore, @NonNull TextView viewHomeMore, @NonNull SmartRefreshLayout srlHome, @NonNull RecyclerView rvFragmentHome, @NonNull View viewBgHome, @NonNull ConstraintLayout cstHomeMoreDialog, @NonNull ImageView scanHome, @NonNull TextView viewScanHome, @NonNull ImageView listenHome, @NonNull TextView viewListenHome) {
    this.rootView = rootView;
    this.layoutHomeTop = layoutHomeTop;
    this.ivHomeLibrary = ivHomeLibrary;
    this.viewHomeLibrary = viewHomeLibrary;
    this.ivHomeMore = ivHomeMore;
    this.viewHomeMore = viewHomeMore;
    this.srlHome = srlHome;
    this.rvFragmentHome = rvFragmentHome;
    this.viewBgHome = viewBgHome;
    this.cstHomeMoreDialog = cstHomeMoreDialog;
    this.scanHome = scanHome;
    this.viewScanHome = viewScanHome;
    this.listenHome = listenHome;
    this.viewListenHome = viewListenHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout params here
    // and the explicit addView below attaches, so attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.tyb_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step overwrites id before the lookup, so the shared id is the failing one after a
      // break; for example, if every view exists except scan_home, nine lookups succeed, the tenth
      // returns null, and the message names scan_home.
      id = R.id.layout_home_top;
      LinearLayout layoutHomeTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTop == null) {
        break missingId;
      }

      id = R.id.iv_home_library;
      ImageView ivHomeLibrary = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLibrary == null) {
        break missingId;
      }

      id = R.id.view_home_library;
      TextView viewHomeLibrary = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeLibrary == null) {
        break missingId;
      }

      id = R.id.iv_home_more;
      ImageView ivHomeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMore == null) {
        break missingId;
      }

      id = R.id.view_home_more;
      TextView viewHomeMore = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeMore == null) {
        break missingId;
      }

      id = R.id.srl_home;
      SmartRefreshLayout srlHome = ViewBindings.findChildViewById(rootView, id);
      if (srlHome == null) {
        break missingId;
      }

      id = R.id.rv_fragment_home;
      RecyclerView rvFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentHome == null) {
        break missingId;
      }

      id = R.id.view_bg_home;
      View viewBgHome = ViewBindings.findChildViewById(rootView, id);
      if (viewBgHome == null) {
        break missingId;
      }

      id = R.id.cst_home_more_dialog;
      ConstraintLayout cstHomeMoreDialog = ViewBindings.findChildViewById(rootView, id);
      if (cstHomeMoreDialog == null) {
        break missingId;
      }

      id = R.id.scan_home;
      ImageView scanHome = ViewBindings.findChildViewById(rootView, id);
      if (scanHome == null) {
        break missingId;
      }

      id = R.id.view_scan_home;
      TextView viewScanHome = ViewBindings.findChildViewById(rootView, id);
      if (viewScanHome == null) {
        break missingId;
      }

      id = R.id.listen_home;
      ImageView listenHome = ViewBindings.findChildViewById(rootView, id);
      if (listenHome == null) {
        break missingId;
      }

      id = R.id.view_listen_home;
      TextView viewListenHome = ViewBindings.findChildViewById(rootView, id);
      if (viewListenHome == null) {
        break missingId;
      }

      // Found views are handed over only here; a break skips this line, so no partially filled
      // binding is ever built.
      return new FragmentHomeBinding((FrameLayout) rootView, layoutHomeTop, ivHomeLibrary, viewHomeLibrary, ivHomeMore, viewHomeMore, srlHome, rvFragmentHome, viewBgHome, cstHomeMoreDialog, scanHome, viewScanHome, listenHome, viewListenHome);
    }
    // The thrown message joins a fixed prefix with the resource name, so the failure names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
