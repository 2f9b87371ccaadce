/*
 * Shows a screen for choosing between two modes, JINGMO and SHOUDONG, and saving the choice. init
 * reads the stored mode through SpUtil, copies it into mAction and marks the matching row's icon
 * as chosen. Clicking a row only changes mAction and swaps the two icons. Nothing is written until
 * confirm, which saves mAction, posts an OifiSilentModeEvent, shows a toast and closes the screen.
 * Leaving through the top bar's back action discards any change.
 */
package com.torderix.metro.oifi.business.oifisetting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.oifi.R;
import com.torderix.metro.oifi.R2;
import com.torderix.metro.oifi.data.SpUtil;
import com.torderix.metro.oifi.event.OifiSilentModeEvent;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.uikit.BwtTopBarView;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>setting</p>
 */

public class OifiSettingActivity extends BaseActivity {

    @BindView(R2.id.topbar_header)
    BwtTopBarView mTopBar;
    @BindView(R2.id.iv_jingmo)
    ImageView mIvJingmo;
    @BindView(R2.id.iv_shoudong)
    ImageView mIvShoudong;
    @BindView(R2.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R2.id.ll_jingmo)
    LinearLayout mllJingmo;
    @BindView(R2.id.ll_shoudong)
    LinearLayout mllShoudong;
    /**
     * These values must match what SpUtil stores, and getMode returns 0 when nothing was saved, so
     * a first visit starts on JINGMO.
     */
    private static final int JINGMO = 0;
    private static final int SHOUDONG = 1;
    private int mAction = JINGMO;

    @Override
    public int getLayoutId() {
        return R.layout.bwtoifi_activity_oifi_setting;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads the bound view fields, so it runs only after super.onCreate has returned.
        init();
    }

    private void init() {
        mTopBar.setTitle("设置");
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
        int mode = SpUtil.getMode(this);
        mAction = mode;
        // A stored value other than 0 or 1 takes no branch. The icons stay as laid out and mAction
        // keeps that value, so neither row click below matches and confirm writes the value back
        // unchanged.
        switch (mode) {
            case JINGMO:
                mIvJingmo.setImageResource(R.mipmap.bwtoifi_ic_oifi_setting_cho);
                mIvShoudong.setImageResource(R.mipmap.bwtoifi_ic_oifi_setting_unc);
                break;
            case SHOUDONG:
                mIvShoudong.setImageResource(R.mipmap.bwtoifi_ic_oifi_setting_cho);
                mIvJingmo.setImageResource(R.mipmap.bwtoifi_ic_oifi_setting_unc);
                break;
            default:
                break;
        }
    }


    @OnClick({R2.id.ll_jingmo, R2.id.ll_shoudong, R2.id.btn_confirm})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_jingmo) {
            // Acts only when the other mode is selected, so tapping the row that is already chosen
            // does nothing.
            if (SHOUDONG == mAction) {
                mIvJingmo.setImageResource(R.mipmap.bwtoifi_ic_oifi_setting_cho);
                mIvShoudong.setImageResource(R.mipmap.bwtoifi_ic_oifi_setting_unc);
                mAction = JINGMO;

            }
        } else if (viewId == R.id.ll_shoudong) {
            if (JINGMO == mAction) {
                mIvShoudong.setImageResource(R.mipmap.bwtoifi_ic_oifi_setting_cho);
                mIvJingmo.setImageResource(R.mipmap.bwtoifi_ic_oifi_setting_unc);
                mAction = SHOUDONG;
            }
        } else if (viewId == R.id.btn_confirm) {
            // The mode is saved before the event is posted, so a subscriber that reads SpUtil
            // while handling the event sees the new mode.
            SpUtil.saveMode(this, mAction);
            EventBus.getDefault().post(new OifiSilentModeEvent());
            ToastUtil.showMessage(this, "保存成功");
            finish();
        }
    }

    @Override
    public String getPageTitle() {
        return "设置";
    }
}
