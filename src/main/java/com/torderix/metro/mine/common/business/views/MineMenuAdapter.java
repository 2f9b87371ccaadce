/*
 * RecyclerView adapter that shows a list of IMenuView items, each with an icon, a title, a red-dot
 * marker and a divider under it. setData swaps in a new list and redraws all rows. Each row's
 * click listener is set once at creation and reads the bound item back from the row's tag, so it
 * follows whatever the row is rebound to. The divider's look depends on whether the next item
 * shares the same module template.
 */
package com.torderix.metro.mine.common.business.views;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.R;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.tools.DensityUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MineMenuAdapter extends RecyclerView.Adapter<MineMenuAdapter.MenuViewHolder> {

    private Context mContext;
    /**
     * Null until setData; getItemCount then reports zero.
     */
    private List<IMenuView> mDataList;
    private OnMineMenuItemClickListener mListener;

    public MineMenuAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<IMenuView> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnMineMenuItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.mine_item_mine_menu, null);
        MenuViewHolder holder = new MenuViewHolder(v);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The tag is set in onBindViewHolder; a row never bound with data yields null
                    // here.
                    IMenuView data = (IMenuView) view.getTag();
                    mListener.onItemClick(data);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        if (mDataList != null && position < mDataList.size()) {
            IMenuView item = mDataList.get(position);
            // An empty or null icon URL clears the image instead of keeping the one from a
            // recycled row.
            holder.ivIcon.setImageURI(TextUtils.isEmpty(item.getIconUrl()) ? null : Uri.parse(item.getIconUrl()));
            holder.tvTitle.setText(item.getTitle());
            holder.ivRedDot.setVisibility(item.isShowRedDot() ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setTag(item);
            // Only the last row hides its divider; it then returns before the template check, so
            // its divider keeps the layout params from whatever it showed before.
            holder.viewDivider.setVisibility(position < mDataList.size() -1 ? View.VISIBLE : View.INVISIBLE);
            if(position == mDataList.size()-1) return;
            // Same template as the next item gives a thin divider of dp2px(1f) inset by dp2px(15f)
            // on both sides; otherwise a full-width band of dp2px(5f). For templates A, A, B, row
            // 0 gets the thin line, row 1 the band, and row 2 no visible divider.
            if(mDataList.get(position).getModuleTemplate().equals(mDataList.get(position+1).getModuleTemplate())){
                Logger.d("mineadapter", "MineMenuAdapter", "onBindViewHolder", mDataList.get(position).getTitle()+"+++"+mDataList.get(position+1).getTitle());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext,1f));
                layoutParams.setMargins(DensityUtil.dp2px(mContext,15f), 0, DensityUtil.dp2px(mContext,15f), 0);
                holder.viewDivider.setLayoutParams(layoutParams);
            }else {
                Logger.d("mineadapter", "MineMenuAdapter", "onBindViewHolder", mDataList.get(position).getTitle()+"---"+mDataList.get(position+1).getTitle());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext,5f));
                layoutParams.setMargins(0,0,0, 0);
                holder.viewDivider.setLayoutParams(layoutParams);
            }
        } else {
            // Out-of-range rows clear only the title and red dot; icon, divider and tag are left
            // as they were.
            holder.tvTitle.setText("");
            holder.ivRedDot.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView ivIcon;
        TextView tvTitle;
        ImageView ivRedDot;
        View viewDivider;
        public MenuViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_mine_icon);
            tvTitle = itemView.findViewById(R.id.tv_mine_title);
            ivRedDot = itemView.findViewById(R.id.iv_mine_reddot);
            viewDivider = itemView.findViewById(R.id.view_divider);

        }
    }

    public interface OnMineMenuItemClickListener {

        void onItemClick(IMenuView data);

    }
}
