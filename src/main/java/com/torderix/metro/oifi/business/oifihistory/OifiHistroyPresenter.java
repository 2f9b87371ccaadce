/*
 * Presenter for a history list of SoundInfo records. It loads or searches locally stored entries
 * page by page through DataHelper and passes each result list to the attached view. It forwards
 * delete-all and collect requests, and while registered on EventBus it opens the web detail screen
 * for each newly received sound. getData and searchData each keep their own Disposable, so a new
 * request of one kind first hands the pending one to removeDisposable.
 */
package com.torderix.metro.oifi.business.oifihistory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torderix.metro.logger.Logger;
import com.torderix.metro.oifi.OifiManager;
import com.torderix.metro.oifi.business.oifidetail.OifiWebViewActivity;
import com.torderix.metro.oifi.data.DataCallback;
import com.torderix.metro.oifi.data.DataHelper;
import com.torderix.metro.oifi.entity.SoundInfo;
import com.torderix.metro.oifi.event.OifiReceveNewEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OifiHistroyPresenter extends OifiHistoryContract.Presenter {
    private static final String TAG = "OifiHistroyPresenter";
    /**
     * Used for DataHelper calls and as the launch context in onOifiEvent, where it is cast to
     * Activity, so it must be an Activity while events can arrive; cleared in detachView.
     */
    private Context mContext;

    public OifiHistroyPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(OifiHistoryContract.View view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cleared after the base detach so the presenter no longer holds the screen.
        mContext = null;
    }

    @Override
    public void registerEvent() {
        // Unlike OifiMainPresenter there is no registered flag here, so registerEvent and
        // unregisterEvent must be called in strict pairs.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    private Disposable mOifiHistroyDisposable;

    @Override
    public void getData(int page, boolean refresh) {
        // Releases the previous page load before replacing the field, so only the latest load
        // stays tracked.
        removeDisposable(mOifiHistroyDisposable);
        mOifiHistroyDisposable = DataHelper.getLocalSoundInfoList(mContext, page, refresh, new DataCallback<List<SoundInfo>>() {
            @Override
            public void onSucc(List<SoundInfo> dataBeans) {
                // A null result is logged as size 0 but is still passed to the view as null.
                Logger.d(TAG, "get local soundinfo list : " + (dataBeans == null ? 0 : dataBeans.size()));
                getView().showHistroy(dataBeans);
            }

            @Override
            public void onError(Throwable e) {
                // A load failure is only printed and the view is left unchanged.
                e.printStackTrace();
            }
        });
        addDisposable(mOifiHistroyDisposable);
    }

    private Disposable mSearchOifiHistroyDisposable;

    @Override
    public void searchData(int page, String keyword, boolean refresh) {
        removeDisposable(mSearchOifiHistroyDisposable);
        mSearchOifiHistroyDisposable = DataHelper.searchLocalSoundInfoList(mContext, page, keyword, refresh, new DataCallback<List<SoundInfo>>() {
            @Override
            public void onSucc(List<SoundInfo> dataBeans) {
                Logger.d(TAG, "search local soundinfo list : " + (dataBeans == null ? 0 : dataBeans.size()));
                getView().showHistroy(dataBeans);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Only a failed first page shows an empty list, which replaces results from an
                // earlier keyword; for example, a failed page 3 leaves pages 1 and 2 on screen.
                if (page == 1) {
                    getView().showHistroy(new ArrayList<SoundInfo>());
                }
            }
        });
        addDisposable(mSearchOifiHistroyDisposable);
    }

    @Override
    public void deleteAll() {
        DataHelper.deleteAllSoundInfo(mContext);
    }

    @Override
    public void deleteAllCollect() {
        DataHelper.deleteAllCollect(mContext);
    }

    @Override
    public void collectHistory(SoundInfo soundInfo) {
        DataHelper.collectSoundInfo(mContext, soundInfo);
        Logger.d("OifiMain", "save to db , result = ");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOifiEvent(OifiReceveNewEvent event) {
        if (event == null) {
            return;
        }
        if (event.getSoundInfo() == null) {
            return;
        }
        SoundInfo soundInfo = event.getSoundInfo();
        // The detail screen opens only when none is already active, with the content as "url", the
        // skey as "sci" and request code 1099.
        if (!OifiManager.getInstance().isOifiDetailActive()) {
            Intent intent = new Intent(mContext, OifiWebViewActivity.class);
            intent.putExtra("url", soundInfo.getContent());
            intent.putExtra("sci", soundInfo.getSkey());
            ((Activity) mContext).startActivityForResult(intent, 1099);
        }
    }
}
