package com.torderix.metro.mine.common.business.views;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.torderix.metro.R;
import com.torderix.metro.tools.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Menu list of the "Mine" tab, with the account block as an optional header. The coupon row also
 * shows how many coupons wait for activation.
 */
public class MineModuleMenuAdapter extends BaseQuickAdapter<IMenuView, BaseViewHolder> {

    private static final String MODULE_CODE_COUPON = "30000000008";

    private String mCouponNum = "";

    public MineModuleMenuAdapter(List<IMenuView> data) {
        super(R.layout.mine_item_mine_menu, data);
    }

    /**
     * @param couponNum the count shown on the coupon row; empty shows none
     */
    public void setCouponNum(String couponNum) {
        mCouponNum = couponNum == null ? "" : couponNum;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, IMenuView item) {
        SimpleDraweeView icon = holder.getView(R.id.iv_mine_icon);
        icon.setImageURI(TextUtils.isEmpty(item.getIconUrl()) ? null : Uri.parse(item.getIconUrl()));
        holder.setText(R.id.tv_mine_title, item.getTitle());
        holder.getView(R.id.iv_mine_reddot).setVisibility(item.isShowRedDot() ? View.VISIBLE : View.INVISIBLE);
        holder.setText(R.id.tv_mine_content, MODULE_CODE_COUPON.equals(item.getModuleCode()) ? mCouponNum : "");

        // The adapter position counts the header, the data index does not.
        int index = holder.getAdapterPosition() - getHeaderLayoutCount();
        List<IMenuView> data = getData();
        View divider = holder.getView(R.id.view_divider);
        if (index < 0 || index >= data.size() - 1) {
            divider.setVisibility(View.INVISIBLE);
            return;
        }
        divider.setVisibility(View.VISIBLE);
        // Rows of one template get a thin inset line, a template change a wider full-width gap.
        String template = data.get(index).getModuleTemplate();
        String nextTemplate = data.get(index + 1).getModuleTemplate();
        RelativeLayout.LayoutParams layoutParams;
        if (template != null && template.equals(nextTemplate)) {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 1f));
            layoutParams.setMargins(DensityUtil.dp2px(getContext(), 15f), 0, DensityUtil.dp2px(getContext(), 15f), 0);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 5f));
        }
        divider.setLayoutParams(layoutParams);
    }
}
