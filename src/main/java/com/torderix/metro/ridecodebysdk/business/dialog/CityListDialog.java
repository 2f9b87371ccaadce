/*
 * Shows a bottom-anchored list of cities from YiSdkManager, with the current card pinned as row 0.
 * The constructor registers the dialog as the city-list callback on the YiSdkManager singleton and
 * takes the list that getCityList returns at once. Only after that does it build the RecyclerView
 * and its adapter, and a later onSuccess replaces the list and refreshes the rows. Tapping a row
 * reports the city and its position to the caller's listener and closes the dialog.
 */
package com.torderix.metro.ridecodebysdk.business.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torderix.metro.ridecodebysdk.R;
import com.torderix.metro.ridecodebysdk.RideCodeManager;
import com.torderix.metro.ridecodebysdk.YiSdkManager;
import com.torderix.metro.ridecodebysdk.entity.CityEntity;
import com.torderix.metro.uikit.dialog.BaseDialog;

import java.util.List;

/**
 * 城市列表弹窗
 */
public class CityListDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnShowListener, YiSdkManager.IOnCityListCallbackListener {

    private Context mContext;

    private ImageView mIvClose;
    private RecyclerView mRvCityList;

    private ICityListItemClickListener mClickListener;
    private List<CityEntity> mCitys;
    private CityListAdapter mAdapter;


    public interface ICityListItemClickListener {
        void onClick(CityEntity city, int position);

    }

    /**
     * Looks up the row's child views once for each inflated row, so binding does not search the
     * layout again.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        private View mContentView;

        private ImageView mIvIcon;
        private TextView mTvName;
        private TextView mTvToOpen;
        private ImageView mIvOpened;
        private View mBottomLine;

        public ItemHolder(View itemView) {
            super(itemView);

            this.mContentView = itemView;
            mIvIcon = itemView.findViewById(R.id.iv_city_icon);
            mTvName = itemView.findViewById(R.id.tv_city_name);
            mTvToOpen = itemView.findViewById(R.id.tv_to_open);
            mIvOpened = itemView.findViewById(R.id.iv_has_opened);
            mBottomLine = itemView.findViewById(R.id.bottom_line);
        }
    }

    class CityListAdapter extends RecyclerView.Adapter<ItemHolder> {


        @Override
        public int getItemCount() {
            // A null list yields zero rows, so the adapter can exist before any city data arrives.
            return mCitys == null ? 0 : mCitys.size();
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ride_dialog_city_list_item, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(final ItemHolder holder, final int position) {
            final CityEntity cityEntity = mCitys.get(position);


            // Row 0 stands for the current card, whatever the entity at index 0 holds. It shows
            // RideCodeManager's card name, or a fallback string when that name is empty, plus a
            // local icon and the opened badge. Other rows use the entity's card name and load its
            // icon with Glide.
            if (position == 0) {
                //交通卡
                if (!TextUtils.isEmpty(RideCodeManager.getCardName())) {
                    holder.mTvName.setText(RideCodeManager.getCardName());
                } else {
                    holder.mTvName.setText(R.string.ride_code_dialog_current_card_name);
                }
                holder.mIvIcon.setImageResource(R.mipmap.ride_current_city_logo);
                holder.mIvOpened.setVisibility(android.view.View.VISIBLE);
            } else {
                holder.mTvName.setText(cityEntity.getCardName());
                holder.mIvOpened.setVisibility(View.GONE);
                Glide.with(mContext).load(cityEntity.getCityIcon()).into(holder.mIvIcon);
            }
            // The to-open label follows each entity's hasOpened flag, row 0 included.
            holder.mTvToOpen.setVisibility(cityEntity.hasOpened() ? View.GONE : View.VISIBLE);

            // Hides the divider under the last row only; for example, with 3 cities only row 2 has
            // none.
            if (mCitys.size() - 1 == position) {
                holder.mBottomLine.setVisibility(View.GONE);
            } else {
                holder.mBottomLine.setVisibility(View.VISIBLE);
            }


            holder.mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // The listener is optional, and the dialog dismisses after a row tap even
                    // without one.
                    if (mClickListener != null) {
                        mClickListener.onClick(cityEntity, position);
                    }
                    dismiss();
                }
            });

        }
    }

    public CityListDialog(Context context, ICityListItemClickListener clickListener) {
        super(context);
        mContext = context;
        mClickListener = clickListener;
        setContentView(R.layout.ride_dialog_city_list_layout);

        // The callback is registered before initView creates the adapter, which is why onSuccess
        // checks mAdapter for null.
        YiSdkManager.getInstance().setCityListCallbackListener(this);
        mCitys = YiSdkManager.getInstance().getCityList(context);

        initView();
    }

    private void initView() {
        mIvClose = findViewById(R.id.iv_close);
        mRvCityList = findViewById(R.id.rv_city_list);


        mRvCityList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CityListAdapter();
        mRvCityList.setAdapter(mAdapter);


        mIvClose.setOnClickListener(this);
        setOnShowListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        setStatus();
    }

    private void setStatus() {

    }

    @Override
    protected void configWindowAttr(int gravity, int width, int height) {
        // Ignores the requested gravity and pins the window to the bottom, keeping the given width
        // and height.
        super.configWindowAttr(Gravity.BOTTOM, width, height);
    }

    @Override
    protected int getMargin() {
        return 0;
    }

    @Override
    public void onSuccess(List<CityEntity> cities) {
        // Replaces the whole list and rebinds every row, so row 0 of the new list is again shown
        // as the current card.
        mCitys = cities;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(String code, String message) {

    }
}
