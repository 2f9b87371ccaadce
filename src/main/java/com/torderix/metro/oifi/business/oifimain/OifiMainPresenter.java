/*
 * Presenter that, while registered on EventBus, turns SDK error codes carried by a CommBizEvent
 * keyed "OiFiError" into the matching view alert. For each newly received sound it opens the web
 * detail screen unless one is already active. The context must be an Activity for that launch and
 * is cleared on detach. The isRegister flag lets registerEvent run on every resume without
 * registering twice.
 */
package com.torderix.metro.oifi.business.oifimain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.torderix.metro.logger.Logger;
import com.torderix.metro.oifi.OifiManager;
import com.torderix.metro.oifi.business.oifidetail.OifiWebViewActivity;
import com.torderix.metro.oifi.entity.SoundInfo;
import com.torderix.metro.oifi.event.OifiReceveNewEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OifiMainPresenter extends OifiMainContract.Presenter {
    private Context mContext;
    private boolean mIsStarted = false;
    private boolean isRegister = false;

    public OifiMainPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(OifiMainContract.View view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        mContext = null;
    }

    @Override
    void registerEvent() {
        // EventBus rejects a second registration of the same subscriber, and registerEvent runs on
        // each onResume.
        if (!isRegister) {
            isRegister = true;
            EventBus.getDefault().register(this);
        }
    }

    @Override
    void unregisterEvent() {
        // The flag is reset so the next resume registers again.
        isRegister = false;
        EventBus.getDefault().unregister(this);
    }

    public void onReceiveError(String errMsg) {
        Logger.d("OifiMainActivity", "build : " + Build.MANUFACTURER);

        // Three request and response codes share the network alert; for example "SDK_URL_ERR"
        // shows showNetworkException.
        if ("SDK_REQ_ERR".equals(errMsg) //网络请求失败
                || "SDK_RSP_ERR".equals(errMsg) //网络返回错误
                || "SDK_URL_ERR".equals(errMsg)) {
            getView().showNetworkException();
        } else if ("SDK_LACK_PHONE_PERMISSION".equals(errMsg)) {
            getView().showLackReadPhoneStatePermission();
        } else if ("SDK_LACK_LOCATION_PERMISSION".equals(errMsg)) {
            getView().showLackLocationPermission();
        } else if ("SDK_PRIVACY_POLICY_ERROR".equals(errMsg)) {
            // A privacy-policy error is shown as the missing-microphone alert.
            getView().showLackRecordAudioPermission();
        } else {
            // Any unrecognised code, including a new one, gets the generic receive-error alert.
            getView().showOtherReceiveError();
        }
    }

    /**
     * 作用于主线程的方法
     *
     * @param event 接收的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOifiEvent(OifiReceveNewEvent event) {
        if (event == null) {
            return;
        }
        if (event.getSoundInfo() == null) {
            return;
        }

        SoundInfo soundInfo = event.getSoundInfo();

        // Opens the detail screen only when none is active, passing the content as "url" and the
        // skey as "sci" with request code 1099.
        if (!OifiManager.getInstance().isOifiDetailActive()) {
            Intent intent = new Intent(mContext, OifiWebViewActivity.class);
            intent.putExtra("url", soundInfo.getContent());
            intent.putExtra("sci", soundInfo.getSkey());
            ((Activity) mContext).startActivityForResult(intent, 1099);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOifiEvent(CommBizEvent event) {
        if (event == null) {
            return;
        }
        // Events with any other key are ignored, and an empty error code is dropped before
        // mapping.
        if ("OiFiError".equals(event.key)) {
            String content = event.content;
            if (TextUtils.isEmpty(content)) {
                return;
            }
            onReceiveError(content);
        }
    }
}
