/*
 * Binds the activity's top bar, search icon, keyword field and list to its fields by resource id,
 * and nulls them again on unbind. Each lookup throws when a view is missing or of another type.
 */
package com.torderix.metro.oifi.business.oifihistory;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torderix.metro.oifi.R;
import com.torderix.metro.uikit.BwtTopBarView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class OifiHistroyActivity_ViewBinding implements Unbinder {
  private OifiHistroyActivity target;

  public OifiHistroyActivity_ViewBinding(OifiHistroyActivity target) {
    // With no source view given, it searches the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public OifiHistroyActivity_ViewBinding(OifiHistroyActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar_header, "field 'mTopBar'", BwtTopBarView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mEdKeyword = Utils.findRequiredViewAsType(source, R.id.ed_keyword, "field 'mEdKeyword'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    OifiHistroyActivity target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mIvSearch = null;
    target.mEdKeyword = null;
    target.mRecycler = null;
  }
}
