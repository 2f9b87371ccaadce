/*
 * Feeds a RecyclerView with menu items, each showing an icon and a name, and reports taps to a
 * listener. setData replaces the list and redraws all rows. onBindViewHolder fills each row
 * through ItemHolder and attaches a click handler that passes on the item and its position.
 */
package com.torderix.metro.ridecodebysdk.business.views.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.ridecodebysdk.R;

import java.util.List;

public class BottomAdapter extends RecyclerView.Adapter<BottomAdapter.ItemHolder> {

	private Fragment mFragment;
	private List<ModuleItemV3> items;
	private IBottomMenuClickListener mClickListener;

	public BottomAdapter(Fragment fragment, IBottomMenuClickListener listener) {
		mFragment = fragment;
		mClickListener = listener;
	}

	/**
	 * The list is held as given, not copied; a null list shows zero rows.
	 */
	public void setData(List<ModuleItemV3> data) {
		items = data;
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public BottomAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.ride_code_bottom_menu_item, parent, false);
		return new ItemHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ItemHolder holder, int position) {
		ModuleItemV3 itemV3 = items.get(position);
		holder.bindData(mFragment, itemV3);
		// The handler captures the position at bind time and is set again on each bind, so a
		// recycled row reports its current item. A null listener makes taps do nothing.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mClickListener != null) {
					mClickListener.onClick(itemV3, position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	static class ItemHolder extends RecyclerView.ViewHolder {
		private ImageView mIvIcon;
		private TextView mTvName;

		public ItemHolder(View itemView) {
			super(itemView);
			mIvIcon = itemView.findViewById(R.id.iv_icon);
			mTvName = itemView.findViewById(R.id.tv_name);
		}

		public void bindData(Fragment fragment, ModuleItemV3 itemData) {
			// Loading through the fragment ties the image request to the fragment's lifecycle.
			Glide.with(fragment).load(itemData.getItemIcon()).into(mIvIcon);
			mTvName.setText(itemData.getItemName());
		}
	}

	interface IBottomMenuClickListener {
		void onClick(ModuleItemV3 itemData, int position);
	}
}
