/*
 * A draggable floating button that shows the Wi-Fi icon and starts a free Wi-Fi connection when
 * tapped. Each constructor stores the context and calls init, which creates a WifiViewPresenter,
 * attaches this view to it and wires clicks to record a "wifi" trace event before calling
 * connectWifi. The presenter calls back showWifiImgSrc to change the icon and showWifiFail to
 * raise the failure dialog. The remaining public methods only forward to the presenter.
 */
package com.torderix.metro.homepage.common.homepage.wifiview;

import android.content.Context;
import android.util.AttributeSet;

import com.torderix.metro.R;
import com.torderix.metro.base.trace.TraceManager;
import com.torderix.metro.homepage.common.widget.DragFloatActionButton;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;

public class WifiView extends DragFloatActionButton implements WifiViewContract.View{

    private Context mContext;
    private WifiViewContract.Presenter mPresenter;

    public WifiView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public WifiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public WifiView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Set once the view leaves its window and never reset, so after a detach showWifiFail returns
     * before building a dialog on the stored context.
     */
    private boolean mOnDetached  = false;
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mOnDetached  = true;
    }

    private void init() {
        mPresenter = new WifiViewPresenter(mContext);
        mPresenter.attachView(this);
        setOnClickListener(v -> {
            TraceManager.getInstance().onEvent("wifi");
            connectWifi();
        });
    }

    @Override
    public void showWifiImgSrc(int imgResId) {
        setImageResource(imgResId);
    }

    @Override
    public void showWifiFail() {
        if(mOnDetached ){
            return ;
        }
        // The dialog takes its title, message and button labels from resources, so the retry index
        // 1 depends on the order of the hp_wifi_dialog_button array.
        BwtAlertDialog bwtAlertDialog = new BwtAlertDialog.Builder(mContext)
                .setTitle(mContext.getResources().getString(R.string.hp_dialog_title))
                .setMessage(mContext.getResources().getString(R.string.hp_wifi_verify_fail))
                .setButtons(mContext.getResources().getStringArray(R.array.hp_wifi_dialog_button), (dialog, which) -> {
                    // the second button retries the connection
                    if(which == 1){
                        mPresenter.connectFreeWifi("", 0);
                    }
                })
                .create();
        bwtAlertDialog.show();
    }

    public void connectWifi() {
        // Uses the same empty password and type 0 as the retry button, so a tap and a retry go
        // down the same path.
        mPresenter.connectFreeWifi("", 0);
    }

    public void getWifiStatus() {
        mPresenter.getWifiStatus();
    }

    public void stopWifiConnect() {
        mPresenter.wifiStopConnect();
    }

    public void setModuleRemark(String permissionRemark) {
        mPresenter.setWifiModuleRemark(permissionRemark);
    }
}
