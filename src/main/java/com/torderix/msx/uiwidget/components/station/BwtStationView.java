/*
 * A card showing the nearest station with its distance, congestion and update time, which the
 * arrow toggles between collapsed and expanded. On attach it gives its listener to the shared
 * BwtStationHelper and starts locating. On detach it cancels pending requests and drops the
 * listener. Helper callbacks move mState among four states and then call bindData or updateStatus.
 * Both fill the texts and end in updateState, which sets every visibility for the current state.
 * Clicks refresh congestion, open the station detail or route page through Router, or retry
 * locating while in an error state.
 */
package com.torderix.msx.uiwidget.components.station;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torderix.metro.tools.BwtPermissionUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.entity.NearbyStationEntity;
import com.torderix.router.Router;

import java.util.List;

/**
 * 提供附近车站相关信息的view，支持点击进行展开收起
 */
public class BwtStationView extends FrameLayout implements View.OnClickListener {
    /**
     * The two error states show only the name line. Collapsed and stretched both show the arrow
     * and congestion, and stretched adds the info and navigate buttons.
     */
    private static final int STATE_LOCATION_ERROR = 0;
    private static final int STATE_NO_STATION_ERROR = 1;
    private static final int STATE_COLLAPSE = 2;
    private static final int STATE_STRETCH = 3;

    private NearbyStationEntity mStationEntity;
    private TextView mTvStationName;
    private TextView mTvStationDistance;
    private TextView mTvStationStatus;
    private ImageView mIvRefresh;
    private TextView mTvUpdateTime;
    private ImageView mIvArrow;
    private TextView mTvStationInfo;
    private TextView mTvStationNav;
    private BwtConstraintLayout mContainer;
    private BwtStationHelper mHelper;

    /**
     * Starting in an error state means the first successful station result moves the view to
     * collapsed.
     */
    private int mState = STATE_LOCATION_ERROR;

    // 获取数据后回调状态监听
    private OnStationDataResultListener mResultListener = new OnStationDataResultListener() {
        @Override
        public void onStationResult(int result, NearbyStationEntity stationEntity) {
            // On success from an error state the view collapses, while an existing collapsed or
            // stretched choice is kept.
            if (result == SUCCESS) {
                if (mState == STATE_LOCATION_ERROR || mState == STATE_NO_STATION_ERROR) {
                    mState = STATE_COLLAPSE;
                }
            } else {
                // Any failure code other than LOCATION_ERROR is shown as the no-station state.
                mState = result == LOCATION_ERROR ? STATE_LOCATION_ERROR : STATE_NO_STATION_ERROR;
            }
            // A null entity here makes bindData show the error message chosen by the state just
            // set.
            bindData(stationEntity);
        }

        @Override
        public void onStationCongestionResult(int result, NearbyStationEntity stationEntity) {
            // The spinner is stopped whatever the outcome.
            stopRefreshAnim();
            if (result == SUCCESS) {
                updateStatus(stationEntity.getCongestion(), stationEntity.getUpdateTime());
            } else {
                // Empty congestion makes hasCongestionInfo false, which hides the status, refresh
                // icon and update time.
                updateStatus("", "");
            }
        }
    };

    public BwtStationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BwtStationView(@NonNull Context context) {
        this(context, null);
    }

    public BwtStationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is set before locating so the first result has a receiver. Because the
        // helper is shared, the most recently attached view receives the callbacks.
        mHelper.setResultListener(mResultListener);
        mHelper.startLocating(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending requests are cancelled and the listener is cleared whichever view set it, so
        // later results reach no view.
        stopRefreshAnim();
        mHelper.stop();
        mHelper.removeResultListener();
        super.onDetachedFromWindow();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.uibiz_station_view, this);
        mContainer = findViewById(R.id.layout_station_container);
        mTvStationName = findViewById(R.id.tv_station_name);
        mTvStationDistance = findViewById(R.id.tv_station_distance);
        mTvStationStatus = findViewById(R.id.tv_station_status);
        mIvRefresh = findViewById(R.id.iv_refresh);
        mTvUpdateTime = findViewById(R.id.tv_station_update_time);
        mIvArrow = findViewById(R.id.iv_station_arrow);
        mTvStationInfo = findViewById(R.id.tv_station_info);
        mTvStationNav = findViewById(R.id.tv_station_navigate);

        mContainer.setOnClickListener(this);
        mTvStationStatus.setOnClickListener(this);
        mIvRefresh.setOnClickListener(this);
        mIvArrow.setOnClickListener(this);
        mTvStationInfo.setOnClickListener(this);
        mTvStationNav.setOnClickListener(this);

        // A shared singleton, so every instance of this view uses the same requests and start and
        // end points.
        mHelper = BwtStationHelper.getInstance();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_station_arrow) {
            switchState();
        } else if (id == R.id.tv_station_status || id == R.id.iv_refresh) {
            // 刷新状态
            refreshStatus();
        } else if (id == R.id.tv_station_info) {
            // 查看站点信息
            Router.getInstance().buildWithName("BWTSiteDetailPage")
                    .withString("station_id", mStationEntity.getStationId())
                    .withString("station_name", mStationEntity.getStationName())
                    .navigation();
        } else if (id == R.id.tv_station_navigate) {
            // 导航
            Router.getInstance().buildWithName("BWTMetroRoutePage")
                    .withString("startPosition", mHelper.getStartPoint())
                    .withString("endPosition", mHelper.getEndPoint())
                    .navigation();
        } else if (id == R.id.layout_station_container) {
            // Tapping the card retries only from an error state; in the collapsed or stretched
            // state it does nothing.
            if (mState == STATE_LOCATION_ERROR || mState == STATE_NO_STATION_ERROR) {
                reload();
            }
        }
    }

    /**
     * In an error state mState is left unchanged, but updateState still reapplies that state's
     * visibilities.
     */
    private void switchState() {
        if (mState == STATE_COLLAPSE) {
            mState = STATE_STRETCH;
        } else if (mState == STATE_STRETCH) {
            mState = STATE_COLLAPSE;
        }
        updateState();
    }

    /**
     * Locates directly if the permission is held; otherwise it asks for it first, which requires
     * the view's context to be an Activity.
     */
    private void reload() {
        if (mHelper.hasLocationPermission(getContext())) {
            BwtStationHelper.getInstance().startLocating(getContext());
        } else {
            // If the permission is denied, a toast is shown and the view stays in its error state.
            BwtPermissionUtil.requestPermission((Activity) getContext(), new BwtPermissionUtil.IPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    BwtStationHelper.getInstance().startLocating(getContext());
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    ToastUtil.showToast(getContext(), getContext().getString(R.string.uibiz_station_location_toast));
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * This does nothing until a station is bound. If a congestion request is already pending the
     * helper ignores this one, and the spinner stops when the pending request reports back.
     */
    private void refreshStatus() {
        if (mStationEntity != null) {
            startRefreshAnim();
            BwtStationHelper.getInstance().getStationCongestion(mStationEntity.getLineNo(), mStationEntity.getStationNo());
        }
    }

    /**
     * The rotation animation is loaded again on every refresh.
     */
    private void startRefreshAnim() {
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                R.anim.uibiz_refresh_rotate);
        mIvRefresh.startAnimation(animation);
    }

    private void stopRefreshAnim() {
        mIvRefresh.clearAnimation();
    }

    /**
     * 更新拥挤度
     * @param congestion
     * @param updateTime
     */
    public void updateStatus(String congestion, String updateTime) {
        // The texts change only while a station is bound, but updateState runs regardless so
        // visibilities follow the new congestion value.
        if (mStationEntity != null) {
            mStationEntity.setCongestion(congestion);
            mStationEntity.setUpdateTime(updateTime);
            mTvStationStatus.setText(mStationEntity != null ? mStationEntity.getCongestionDescription() : "");
            mTvUpdateTime.setText(mStationEntity != null ? mStationEntity.getUpdateTime() : "");
        }
        updateState();
    }

    /**
     * 获取完车站数据后，绑定数据
     * @param stationEntity
     */
    public void bindData(NearbyStationEntity stationEntity) {
        // With a null entity, the text shown depends on mState, so the caller must set the state
        // before calling.
        mStationEntity = stationEntity;
        final String txt = mStationEntity != null ? mStationEntity.getStationName()
                : getResources().getString(mState == STATE_LOCATION_ERROR ? R.string.uibiz_station_location_error : R.string.uibiz_station_no_station_error);
        mTvStationName.setText(txt);
        mTvStationDistance.setText(mStationEntity != null ? mStationEntity.getDistanceDescription() : "");
        mTvStationStatus.setText(mStationEntity != null ? mStationEntity.getCongestionDescription() : "");
        mTvUpdateTime.setText(mStationEntity != null ? mStationEntity.getUpdateTime() : "");
        updateState();
    }

    /**
     * 根据状态更新view
     */
    private void updateState() {
        // Whether congestion is present decides the status, refresh and time visibility in both
        // normal states.
        final boolean hasCongestionInfo = mStationEntity != null && !TextUtils.isEmpty(mStationEntity.getCongestion());
        switch (mState) {
            case STATE_LOCATION_ERROR:
            case STATE_NO_STATION_ERROR:
                mIvArrow.setVisibility(GONE);
                mTvStationStatus.setVisibility(GONE);
                mIvRefresh.setVisibility(GONE);
                mTvUpdateTime.setVisibility(GONE);
                mTvStationInfo.setVisibility(GONE);
                mTvStationNav.setVisibility(GONE);
                break;
            case STATE_COLLAPSE:
                // Rotation 0 marks collapsed and 180 marks stretched.
                mIvArrow.setRotation(0);
                mIvArrow.setVisibility(VISIBLE);
                mTvStationStatus.setVisibility(hasCongestionInfo ? VISIBLE : GONE);
                mIvRefresh.setVisibility(hasCongestionInfo ? VISIBLE : GONE);
                mTvUpdateTime.setVisibility(hasCongestionInfo ? VISIBLE : GONE);
                mTvStationInfo.setVisibility(GONE);
                mTvStationNav.setVisibility(GONE);
                break;
            case STATE_STRETCH:
                mIvArrow.setRotation(180);
                mIvArrow.setVisibility(VISIBLE);
                mTvStationStatus.setVisibility(hasCongestionInfo ? VISIBLE : GONE);
                mIvRefresh.setVisibility(hasCongestionInfo ? VISIBLE : GONE);
                mTvUpdateTime.setVisibility(hasCongestionInfo ? VISIBLE : GONE);
                mTvStationInfo.setVisibility(VISIBLE);
                mTvStationNav.setVisibility(VISIBLE);
                break;
        }
    }
}
