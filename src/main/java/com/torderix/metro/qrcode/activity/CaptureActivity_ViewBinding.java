/*
 * Fills CaptureActivity's package-visible view fields from the layout; Utils fails when a required
 * view is missing or has another type. Taps on the light button are sent on to onLightClick.
 */
package com.torderix.metro.qrcode.activity;

import android.view.View;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderix.R;

/**
 * Binds the camera preview, the crop frame with its scan line, and the light button, whose taps
 * go to onLightClick. unbind releases them.
 */
public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  private View lightView;

  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // Looks the views up under the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    target.scanPreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'scanPreview'", SurfaceView.class);
    target.scanContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'scanContainer'", RelativeLayout.class);
    target.scanCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'scanCropView'", RelativeLayout.class);
    target.scanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'scanLine'", ImageView.class);
    // The button view is kept in lightView so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.capture_iv_light_btn, "field 'lightBtn' and method 'onLightClick'");
    target.lightBtn = Utils.castView(view, R.id.capture_iv_light_btn, "field 'lightBtn'", ImageView.class);
    lightView = view;
    // DebouncingOnClickListener lets only one click through until the pending one has been
    // handled, so rapid taps do not toggle the torch twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLightClick();
      }
    });
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // Unbinding a second time throws, since target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanPreview = null;
    target.scanContainer = null;
    target.scanCropView = null;
    target.scanLine = null;
    target.lightBtn = null;

    lightView.setOnClickListener(null);
    lightView = null;
  }
}
