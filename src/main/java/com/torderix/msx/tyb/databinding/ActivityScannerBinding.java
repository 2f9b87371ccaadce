/*
 * Holds typed references to the scanner layout's root and its three required child views, so
 * callers avoid repeated lookups. Either inflate overload turns the layout resource into a view
 * tree and hands it to bind. bind looks up each child by id and builds the instance only when all
 * of them are found. Otherwise it throws, naming the missing id. The references never change after
 * construction.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torderix.msx.tyb.R;
import com.torderix.msx.tyb.widget.camera.CameraPreview;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * ViewBinding of layout tyb_activity_scanner, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraPreview scannerView;

  @NonNull
  public final ConstraintLayout viewScannerLight;

  @NonNull
  public final View viewScannerLine;

  /**
   * Private, so bind is the only way to create an instance, and every argument it passes has
   * already been checked for null.
   */
  private ActivityScannerBinding(@NonNull ConstraintLayout rootView, @NonNull CameraPreview scannerView, @NonNull ConstraintLayout viewScannerLight, @NonNull View viewScannerLine) {
    this.rootView = rootView;
    this.scannerView = scannerView;
    this.viewScannerLight = viewScannerLight;
    this.viewScannerLine = viewScannerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent only supplies
    // layout parameters, and attaching is done by hand below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.tyb_activity_scanner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if scanner_view exists but view_scanner_light does not, id holds
    // R.id.view_scanner_light and the line lookup never runs.
    missingId: {
      id = R.id.scanner_view;
      CameraPreview scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.view_scanner_light;
      ConstraintLayout viewScannerLight = ViewBindings.findChildViewById(rootView, id);
      if (viewScannerLight == null) {
        break missingId;
      }

      id = R.id.view_scanner_line;
      View viewScannerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewScannerLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ActivityScannerBinding((ConstraintLayout) rootView, scannerView, viewScannerLight, viewScannerLine);
    }
    // getResourceName returns the package:type/entry form, so the message ends with a name such as
    // id/view_scanner_light.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
