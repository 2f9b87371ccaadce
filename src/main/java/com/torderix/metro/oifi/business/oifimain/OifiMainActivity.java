/*
 * Main screen that starts and stops listening for sound broadcasts through the OifiManager
 * singleton, with a ripple animation and a hint text showing whether a search is running. onCreate
 * wires the presenter, subscribes this activity to EventBus and checks microphone and location
 * permissions; holding audio initialises the SDK, and an OifiInitEvent reporting success starts
 * location, animation and search. onResume and onPause restart or stop the search depending on
 * silent mode and network, and a silent-mode search keeps running with location across a pause.
 * Presenter-reported errors appear as one-button alert dialogs, and onDestroy stops the search.
 */
package com.torderix.metro.oifi.business.oifimain;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.oifi.OifiManager;
import com.torderix.metro.oifi.R;
import com.torderix.metro.oifi.R2;
import com.torderix.metro.oifi.event.OifiInitEvent;
import com.torderix.metro.oifi.event.OifiSilentModeEvent;
import com.torderix.metro.oifi.widget.RippleBackground;
import com.torderix.metro.tools.BwtPermissionUtil;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.tools.PermissionUtil;
import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.router.Router;
import com.miterix.swsdk.SoundSdk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OifiMainActivity extends BaseActivity implements OifiMainContract.View {
    @BindView(R2.id.topbar_header)
    BwtTopBarView mTopBar;
    @BindView(R2.id.ripple_oifi_main)
    RippleBackground mRippleBg;
    @BindView(R2.id.tv_oifi_main_seaching_hint)
    TextView mTvSearchingHint;
    @BindView(R2.id.iv_oifi_main_icon)
    ImageView mIvMainIcon;

    /**
     * Created in onCreate; it receives SDK errors and new-sound events only between onResume and
     * onPause.
     */
    private OifiMainContract.Presenter mPresenter;

    @Override
    public String getPageTitle() {
        return "声动惊喜";
    }

    @Override
    public int getLayoutId() {
        return R.layout.bwtoifi_activity_oifi_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews dereferences the bound views, so they must already be bound when it runs.
        initViews();
        mPresenter = new OifiMainPresenter(this);
        mPresenter.attachView(this);
        // The activity stays subscribed from here until onDestroy, so init and silent-mode events
        // reach it even while paused.
        EventBus.getDefault().register(this);

        // Runs last so that SDK init and search started from here find the presenter attached and
        // the activity subscribed.
        checkPerms();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume; OifiMainPresenter ignores the call if it is already registered.
        mPresenter.registerEvent();

        // Nothing starts until the SDK reports init success; the first start comes from initOifi
        // or onEventOifiInit.
        if (!OifiManager.getInstance().getInitStatus()) {
            return;
        }

        // Silent mode skips the network check here, and if its search survived the last pause only
        // the animation and location are restarted; otherwise a network connection is required and
        // its absence shows a dialog instead of searching.
        if (OifiManager.getInstance().isSilentMode()) {
            startLocation();
            startRippleAnimation();
            if (OifiManager.getInstance().isStarted()) {
                return;
            } else {
                OifiManager.getInstance().startSearchSound(true);
            }
        } else {
            if (!NetUtil.isConnected(this)) {
                showNetworkException();
            } else {
                startRippleAnimation();
                startLocation();
                OifiManager.getInstance().startSearchSound(true);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.unregisterEvent();

        stopRippleAnimation();
        // While a silent-mode search is still running, location stays active during the pause.
        // Otherwise location is stopped.
        if (OifiManager.getInstance().getInitStatus() && OifiManager.getInstance().isStarted() && OifiManager.getInstance().isSilentMode()) {
            return;
        } else if (OifiManager.getInstance().getInitStatus() && OifiManager.getInstance().isStarted() && !OifiManager.getInstance().isSilentMode()) {
            // A normal-mode search does not outlive the pause.
            OifiManager.getInstance().stopSearchSound();
        }
        // Reached when the SDK is not initialised, when no search is running, or after a
        // normal-mode search was stopped.
        stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops regardless of mode, so a silent-mode search kept alive through pauses ends with
        // the screen.
        OifiManager.getInstance().stopSearchSound();
        mPresenter.detachView();
    }

    private void initViews() {
        mTopBar.setTitle(getPageTitle());
        mTopBar.setRightText(getString(R.string.bwtoifi_main_title_right));
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight() {
                // The top bar's right text opens the history screen through the router.
                Router.getInstance().buildWithUrl("msx://m.torderix.com/oifi/history").navigation(OifiMainActivity.this);
            }
        });
    }

    @OnClick({R2.id.iv_oifi_main_icon, R2.id.tv_oifi_main_help, R2.id.tv_oifi_main_setting})
    void onClick(View view) {
        // The icon toggles: a running search is stopped along with animation and location;
        // otherwise network is required, and an uninitialised SDK is initialised instead of
        // starting a search.
        if (view.getId() == R.id.iv_oifi_main_icon) {
            if (OifiManager.getInstance().isStarted()) {
                stopRippleAnimation();
                stopLocation();
                OifiManager.getInstance().stopSearchSound();
            } else {
                if (!NetUtil.isConnected(this)) {
                    showNetworkException();
                } else {
                    if (OifiManager.getInstance().getInitStatus()) {
                        startLocation();
                        startRippleAnimation();
                        OifiManager.getInstance().startSearchSound(true);
                    } else {
                        // The search is not started here; onEventOifiInit starts it when an
                        // OifiInitEvent reports success.
                        OifiManager.getInstance().initOifiSdk(this, OifiManager.getOifiAppid(), OifiManager.getOifiAppsecret(), true);
                    }
                }
            }
        } else if (view.getId() == R.id.tv_oifi_main_help) {
            Router.getInstance().buildWithUrl("msx://m.torderix.com/webview/ui").withString("url", OifiManager.oifidescrition).withString("title", "声动体验").navigation(this);
        } else if (view.getId() == R.id.tv_oifi_main_setting) {
            Router.getInstance().buildWithUrl("msx://m.torderix.com/oifi/setting").navigation(this);
        }
    }

    private void startRippleAnimation() {
        mRippleBg.startRippleAnimation();
        mTvSearchingHint.setText(R.string.bwtoifi_searching_sound);
    }

    private void stopRippleAnimation() {
        // The hint is reset to the tap-to-receive text even when no animation was running, which
        // the dialog methods rely on.
        if (mRippleBg.isRippleAnimationRunning()) {
            mRippleBg.stopRippleAnimation();
        }
        mTvSearchingHint.setText(R.string.bwtoifi_click_to_receive_sound);
    }

    /**
     * Only this request code is handled in onRequestPermissionsResult; any other code goes to the
     * superclass.
     */
    private static final int REQUEST_CODE_ASK_CAMERA = 3002;

    private boolean checkPerms() {
        // Runtime permissions from API 23; older devices go through PermissionUtil, which also
        // asks for phone state.
        if (Build.VERSION.SDK_INT > 22) {
            boolean audioPems = BwtPermissionUtil.checkPermission(this, Manifest.permission.RECORD_AUDIO);
            boolean locationPems = BwtPermissionUtil.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

            List<String> perms = new ArrayList<>();
            if (!audioPems) {
                perms.add(Manifest.permission.RECORD_AUDIO);
            }
            if (!locationPems) {
                perms.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            // Copies the missing permissions into the array that requestPermission takes.
            String[] perm = new String[perms.size()];
            for (int i = 0; i < perms.size(); i++) {
                perm[i] = perms.get(i);
            }

            // Example: audio held, location missing gives perm = [ACCESS_FINE_LOCATION], so
            // initOifi runs now and onGranted later starts only location.
            if (perm.length > 0) {
                // Audio already held is not requested again, so the SDK is initialised here.
                if (audioPems) {
                    initOifi();
                }
                BwtPermissionUtil.requestPermission(this, new BwtPermissionUtil.IPermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedList) {
                        if (grantedList.contains(Manifest.permission.RECORD_AUDIO)) {
                            initOifi();
                        }
                        if (grantedList.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            startLocation();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedList) {
                        if (deniedList.contains(Manifest.permission.RECORD_AUDIO)) {
                            showLackRecordAudioPermission();
                        }
                        if (deniedList.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            showLackLocationPermission();
                        }
                    }
                }, perm);

            } else {
                // Both permissions held, so init and location start at once.
                initOifi();
                startLocation();
            }
            // Returns true on API 23+ whatever the outcome; onCreate ignores the result.
            return true;
        }

        return PermissionUtil.checkPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE}, "请求权限", "请允许权限，以便APP继续运行");
    }

    private void initOifi() {
        OifiManager.getInstance().initOifiSdk(this, OifiManager.getOifiAppid(), OifiManager.getOifiAppsecret(), false);
        SoundSdk.getInstance();
        SoundSdk.setUserAgreePolicy();
        // Status is read right after the init call; a failure only changes the hint so a tap on
        // the icon retries.
        boolean initStatus = OifiManager.getInstance().getInitStatus();
        if (!initStatus) {
            showSdkInitFail();
        }
        // Only silent mode starts searching straight after init; normal mode waits for onResume or
        // a tap.
        if (initStatus && OifiManager.getInstance().isSilentMode()) {
            if (NetUtil.isConnected(this)) {
                forceStart();
            } else {
                showNetworkException();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CODE_ASK_CAMERA:
                // A grant re-runs onResume directly to apply the start logic without a lifecycle
                // change.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onResume();
                } else {
                    Toast.makeText(this, "请先开启麦克风权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void startLocation() {
        // Location starts only with fine-location permission held; otherwise it is skipped.
        if (BwtPermissionUtil.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            OifiManager.getInstance().startLocation();
        }
    }

    private void stopLocation() {
        OifiManager.getInstance().stopLocation();
    }

    private void showSdkInitFail() {
        stopRippleAnimation();
        // Overrides the tap-to-receive text that stopRippleAnimation just set.
        mTvSearchingHint.setText("点击Oi-Fi按钮进行重试");
    }

    private void showSdkStartFail() {
        stopRippleAnimation();
        mTvSearchingHint.setText("点击Oi-Fi按钮进行重试");
    }

    @Override
    public void showLackRecordAudioPermission() {
        // Each alert stops the animation first so the hint matches; the single button's listener
        // does nothing.
        stopRippleAnimation();
        new BwtAlertDialog.Builder(this)
                .setMessage(getString(R.string.bwtoifi_open_record_permission))
                .setButtons(new CharSequence[]{"确定"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    @Override
    public void showLackLocationPermission() {
        stopRippleAnimation();
        new BwtAlertDialog.Builder(this)
                .setMessage(getString(R.string.bwtoifi_open_location_permission))
                .setButtons(new CharSequence[]{"确定"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    @Override
    public void showLackReadPhoneStatePermission() {
        stopRippleAnimation();
        new BwtAlertDialog.Builder(this)
                .setMessage(getString(R.string.bwtoifi_open_imei_permission))
                .setButtons(new CharSequence[]{"确定"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    @Override
    public void showNetworkException() {
        stopRippleAnimation();
        new BwtAlertDialog.Builder(this)
                .setMessage(getString(R.string.bwtoifi_network_error))
                .setButtons(new CharSequence[]{"确定"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    @Override
    public void showOtherReceiveError() {
        stopRippleAnimation();
        new BwtAlertDialog.Builder(this)
                .setMessage(getString(R.string.bwtoifi_receive_sound_error))
                .setButtons(new CharSequence[]{"确定"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    /**
     * 作用于主线程的方法
     *
     * @param event 接收的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOifiInit(OifiInitEvent event) {
        // Success starts location, animation and search, as a tap on the icon does for an
        // initialised SDK.
        if (event.initSuccess) {
            startLocation();
            startRippleAnimation();
            OifiManager.getInstance().startSearchSound(true);
        } else {
            showSdkInitFail();
        }
    }

    /**
     * 作用于主线程的方法
     *
     * @param event 接收的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSilentModeChanged(OifiSilentModeEvent event) {
        // Turning silent mode on with a network connection starts searching; turning it off stops
        // nothing here.
        if (OifiManager.getInstance().isSilentMode() && NetUtil.isConnected(this)) {
            OifiManager.getInstance().startSearchSound(true);
        }
    }

    private void forceStart() {
        // Stops any current search first so the search starts afresh.
        OifiManager.getInstance().stopSearchSoundNow();
        OifiManager.getInstance().startSearchSound(true);
    }
}
