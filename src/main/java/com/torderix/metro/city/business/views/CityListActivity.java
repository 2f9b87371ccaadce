/*
 * Shows a city-selection screen with three parts: the located current city at the top, a
 * three-column grid of opened cities, and, once supplied, a second city list attached beneath the
 * grid as a footer. The CityListContract.Presenter created in onCreate makes the decisions. The
 * activity forwards lifecycle events, clicks and the back key to it, and the presenter calls the
 * show methods here to toggle the loading, failure and GPS-setting layouts and to hand over the
 * lists. initViews must run before the presenter is started, because showOpenedCityList and
 * showUploadCityList use mOpenAdapter, which initViews creates.
 */
package com.torderix.metro.city.business.views;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torderix.maplocation.LocationUtil;
import com.torderix.metro.R;
import com.torderix.metro.R2;
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.city.business.CityListContract;
import com.torderix.metro.city.business.presenter.CityListPresenter;
import com.torderix.metro.city.entity.SupportCityDesc;
import com.torderix.metro.city.entity.SupportCityInfo;
import com.torderix.metro.uikit.BwtTopBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends BaseActivity implements CityListContract.View {

    @BindView(R2.id.topbar_header)
    BwtTopBarView mTopBar;
    @BindView(R2.id.tv_location_gpssetting)
    TextView mTvSetting;
    @BindView(R2.id.ll_location_gpssetting)
    View mLayoutGpsSetting;
    @BindView(R2.id.tv_location_currcity)
    TextView mTvCurrCity;
    @BindView(R2.id.ll_location_fail)
    LinearLayout mLayoutFail;
    @BindView(R2.id.ll_location_loading)
    LinearLayout mLayoutLoading;
    @BindView(R2.id.iv_location_loading)
    ImageView mIvLoading;
    @BindView(R2.id.lv_city_list)
    RecyclerView mLvCityList;

    /**
     * Set once in onCreate and detached in onDestroy; every click handler and adapter callback
     * below dereferences it.
     */
    private CityListContract.Presenter mPresenter;
    /**
     * Handed to the open-city adapter when it is constructed; showOpenedCityList later replaces
     * the reference with the list last shown.
     */
    private List<SupportCityInfo> mList = new ArrayList<>();
    private OpenCityListAdapter mOpenAdapter;
    /**
     * Created on the first showUploadCityList call; while it is null the footer list has not yet
     * been attached to the grid.
     */
    private UploadCityListAdapter mUploadAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new CityListPresenter(this);
        mPresenter.attachView(this);

        // Views and adapters are set up before the presenter's init, location and load calls, so
        // callbacks that arrive from those calls find mOpenAdapter already in place.
        initViews();
        mPresenter.init();
        mPresenter.startLocation(100L);
        mPresenter.loadOpenedCityList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.city_activity_city_list;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.city_select_city);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this view, and clearing the
        // animation ends the endless rotation started in initViews.
        mPresenter.detachView();
        mIvLoading.clearAnimation();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so whether the screen closes on the back key is left to the
        // presenter, unlike the top-bar back icon, which finishes directly.
        mPresenter.onClickBackKey();
    }

    private void initViews() {
        LocationUtil.checkPermission(this,false);
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });

        // setFlags replaces all paint flags with the underline flag alone, so anti-aliasing has to
        // be switched back on by the next line.
        mTvSetting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvSetting.getPaint().setAntiAlias(true);

        // The loading icon rotates without end until onDestroy clears it; the linear interpolator
        // keeps the speed constant with no easing at each turn.
        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.city_rotate_infinite);
        rotateAnim.setInterpolator(new LinearInterpolator());
        mIvLoading.startAnimation(rotateAnim);

        mOpenAdapter = new OpenCityListAdapter(mList);
        mLvCityList.setLayoutManager(new GridLayoutManager(this, 3));
        mLvCityList.setAdapter(mOpenAdapter);
        mOpenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SupportCityInfo cityInfo = (SupportCityInfo) adapter.getData().get(position);
                // Falls back to the default city code when the code is not numeric
                int cityCode = 3202;
                // Example: a code of "3205" parses to 3205, while null or "abc" throws, the
                // exception is swallowed and 3202 is kept.
                try {
                    cityCode = Integer.parseInt(cityInfo.getCityCode());
                } catch (Exception e) {
                }
                mPresenter.onCitySelected(cityCode, cityInfo.getCityName(),cityInfo.getRouteUrl());
            }
        });
    }

    @OnClick({R2.id.tv_location_gpssetting, R2.id.ll_location_currcity, R2.id.ll_location_fail})
    void onClick(View v) {
        // One handler serves three views and tells them apart by id; each branch hands the action
        // to LocationUtil or the presenter.
        if (v.getId() == R.id.tv_location_gpssetting) {
            LocationUtil.openGpsSetting(this);
        } else if (v.getId() == R.id.ll_location_currcity) {
            mPresenter.startLocation(0L);
        } else if (v.getId() == R.id.ll_location_fail) {
            // On retry the loading layout is shown and the failure layout hidden at once, before
            // the reload; the presenter then sets both again through showLoadingLayout and
            // showLoadFailLayout.
            mLayoutLoading.setVisibility(View.VISIBLE);
            mLayoutFail.setVisibility(View.GONE);
            mPresenter.loadOpenedCityList();
        }
    }

    @Override
    public void hideBackIcon() {
        mTopBar.hideBackIcon();
    }

    @Override
    public void showLoadingLayout(int visibility) {
        // The value goes straight to setVisibility, so callers pass View.VISIBLE, View.INVISIBLE
        // or View.GONE.
        mLayoutLoading.setVisibility(visibility);
    }

    @Override
    public void showGpsSettingHint(int visibility) {
        mLayoutGpsSetting.setVisibility(visibility);
    }

    @Override
    public void showLoadFailLayout(int visibility) {
        mLayoutFail.setVisibility(visibility);
    }

    @Override
    public void showLocateCity(String cityName) {
        mTvCurrCity.setText(cityName);

    }

    @Override
    public void showOpenedCityList(List<SupportCityInfo> list) {
        mList = list;
        mOpenAdapter.setNewData(list);

        // The header is added only on the first call, so repeated loads such as a retry from the
        // failure layout keep a single header instead of stacking copies.
        if (mOpenAdapter.getHeaderLayoutCount() == 0) {
            mOpenAdapter.addHeaderView(mPresenter.getOpenCityListHeadView());
        }
    }

    @Override
    public void showUploadCityList(RecyclerView recycleView, final List<SupportCityInfo> list) {
        // The first call builds the adapter, sets it on the RecyclerView the caller supplies,
        // gives it a header, wires item clicks and appends that RecyclerView as a footer of the
        // grid. Later calls only swap in new data, so their recycleView argument is not used.
        if(mUploadAdapter == null){
            mUploadAdapter  = new UploadCityListAdapter(list);
            recycleView.setAdapter(mUploadAdapter);
            if (mUploadAdapter.getHeaderLayoutCount() == 0) {
                mUploadAdapter.addHeaderView(mPresenter.getDownLoadCityHeadView());
            }
            mUploadAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The item's city description is parsed from JSON; when parseJson returns null,
                // the tap does nothing.
                SupportCityDesc cityDesc = SupportCityDesc.parseJson(((SupportCityInfo) adapter.getData().get(position)).getCityDesc());
                if(cityDesc != null){
                    mPresenter.showInstallCustomAppDialog(cityDesc);
                }
            });
            mOpenAdapter.addFooterView(recycleView);

        }else {
            mUploadAdapter.setNewData(list);
        }
    }

    /**
     * Inflates city_item_city for each row and binds the item into its SingleCityView; a null item
     * leaves the row's previous content untouched.
     */
    private static class OpenCityListAdapter extends BaseQuickAdapter<SupportCityInfo, BaseViewHolder> {

        public OpenCityListAdapter(List<SupportCityInfo> list) {
            super(R.layout.city_item_city, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, SupportCityInfo item) {
            if (item == null) {
                return;
            }

            SingleCityView view = (SingleCityView) helper.getView(R.id.scv_city);
            view.setData(item);
        }
    }

    /**
     * Binds rows the same way as OpenCityListAdapter; a separate instance holds the footer list's
     * own data, header and click listener.
     */
    private static class UploadCityListAdapter extends BaseQuickAdapter<SupportCityInfo, BaseViewHolder>{

        public UploadCityListAdapter(List<SupportCityInfo> list){
            super(R.layout.city_item_city,list);
        }

        @Override
        protected void convert(BaseViewHolder helper, SupportCityInfo item) {
            if(item == null){
                return;
            }
            SingleCityView view = (SingleCityView) helper.getView(R.id.scv_city);
            view.setData(item);
        }
    }
}
