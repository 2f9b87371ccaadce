/*
 * Looks up the activity's top bar view in its layout, on top of the views the parent capture
 * binding already binds, and clears it again on unbind. Unbind works once per binding; a second
 * call throws.
 */
package com.torderix.metro.qrcode.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.torderix.R;
import com.torderix.metro.uikit.BwtTopBarView;

public class QrScanActivity_ViewBinding extends CaptureActivity_ViewBinding {
  private QrScanActivity target;

  public QrScanActivity_ViewBinding(QrScanActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched
    // for the bar.
    this(target, target.getWindow().getDecorView());
  }

  public QrScanActivity_ViewBinding(QrScanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTopBarView = Utils.findRequiredViewAsType(source, R.id.topbar_header, "field 'mTopBarView'", BwtTopBarView.class);
  }

  @Override
  public void unbind() {
    QrScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBarView = null;

    super.unbind();
  }
}
