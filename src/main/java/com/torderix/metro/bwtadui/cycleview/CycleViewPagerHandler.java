package com.torderix.metro.bwtadui.cycleview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler for the banner's page turns. It only keeps a weak reference to the context,
 * so a pending message does not hold a closed page.
 */
public class CycleViewPagerHandler extends Handler {
    private final WeakReference<Context> mContext;

    public CycleViewPagerHandler(Context context) {
        super(Looper.getMainLooper());
        mContext = new WeakReference<>(context);
    }

    public Context getContext() {
        return mContext.get();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
