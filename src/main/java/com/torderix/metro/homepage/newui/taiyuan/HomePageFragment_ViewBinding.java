/*
 * Generated ButterKnife binder for HomePageFragment. The constructor looks up the refresh layout,
 * the recycler view and the toolbar in the inflated view and assigns them to the fragment's
 * fields. unbind clears those fields and the stored target.
 */
package com.torderix.metro.homepage.newui.taiyuan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torderix.metro.R;
import com.torderix.msx.uiwidget.components.toolbar.BwtToolBarWithMenu;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {

  private HomePageFragment target;

  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.hp_toolbar, "field 'mToolBar'", BwtToolBarWithMenu.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind call throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mToolBar = null;
  }
}
