/*
 * Binds the five views of one history row to the holder's fields by resource id, and nulls the
 * same fields again on unbind. findRequiredViewAsType throws when a view is missing or of another
 * type, and the field name is given in its message.
 */
package com.torderix.metro.oifi.business.oifihistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torderix.metro.oifi.R;
import com.torderix.metro.oifi.widget.likeview.LikeView;

public class OifiHistroyActivity$MyAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  private OifiHistroyActivity.MyAdapter.InnerViewHolder target;

  public OifiHistroyActivity$MyAdapter$InnerViewHolder_ViewBinding(
      OifiHistroyActivity.MyAdapter.InnerViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_reddot, "field 'ivDot'", ImageView.class);
    // The LikeView under id lvFocus fills ivFocus, which the holder uses for the collect toggle.
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.lvFocus, "field 'ivFocus'", LikeView.class);
  }

  @Override
  public void unbind() {
    OifiHistroyActivity.MyAdapter.InnerViewHolder target = this.target;
    // unbind works only once, because the first call clears target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvDate = null;
    target.ivDot = null;
    target.ivFocus = null;
  }
}
