package com.torderix.metro.message;

import android.content.Context;

import com.torderix.metro.message.api.MsgApi;
import com.torderix.metro.message.api.UnreadMsgEntity;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.LogoutEvent;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.sharedata.sp.SharePreference;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息模块：维护未读消息数。
 * On "BWTRefreshUnreadMsgCount" it asks the server for the logged-in user's unread count, keeps
 * whether there are unread messages and posts the count as "BWTUnreadMsgCount" for the red dots.
 * A logged-out user has no unread messages.
 */
public class MsgModule {
    private Context mContext;
    private Disposable mUnreadDisposable;

    public void init(Context context) {
        mContext = context;
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommBizEvent(CommBizEvent event) {
        if (event == null || !"BWTRefreshUnreadMsgCount".equals(event.key)) {
            return;
        }
        refreshUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        notifyUnreadCount(0);
    }

    private void refreshUnreadCount() {
        if (!UserManager.getInstance(mContext).isLogin()) {
            notifyUnreadCount(0);
            return;
        }
        if (mUnreadDisposable != null && !mUnreadDisposable.isDisposed()) {
            mUnreadDisposable.dispose();
        }
        mUnreadDisposable = MsgApi.getUnreadCount(CityManager.getCurrCityId() + "")
                .subscribe(new Consumer<BaseResponse<UnreadMsgEntity>>() {
                    @Override
                    public void accept(BaseResponse<UnreadMsgEntity> response) throws Exception {
                        if (response.isSuccessfull() && response.getResult() != null) {
                            notifyUnreadCount(response.getResult().getUnreadCount());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The last known count stays.
                    }
                });
    }

    private void notifyUnreadCount(int count) {
        SharePreference.getInstance().setMsgReadStatus(count > 0);
        EventBus.getDefault().post(new CommBizEvent("BWTUnreadMsgCount", "" + count));
    }
}
