/*
 * Forwards page-duration and custom-event tracking to the Umeng MobclickAgent through one lazily
 * created instance.
 */
package com.torderix.metro.base.trace;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 统计埋点管理：页面时长与自定义事件，交给友盟统计（MobclickAgent）。
 * {@link #init(Context)} keeps the application context that the context-less event calls use;
 * before it runs, events are dropped.
 */
public class TraceManager {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile TraceManager sInstance;

    private Context mContext;

    private TraceManager() {
    }

    public static TraceManager getInstance() {
        if (sInstance == null) {
            synchronized (TraceManager.class) {
                if (sInstance == null) {
                    sInstance = new TraceManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Static, so it can run before anyone holds the instance, and it creates the instance if
     * needed. Only the two onEvent methods read the stored context; the page calls pass their
     * arguments straight through and work without init.
     */
    public static void init(Context context) {
        getInstance().mContext = context.getApplicationContext();
    }

    /** 页面可见，开始统计使用时长 */
    public void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    /** 页面不可见，结束统计使用时长 */
    public void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    /** 自定义页面（fragment、RN、H5）开始 */
    public void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    /** 自定义页面结束 */
    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /** 计数事件 */
    public void onEvent(String eventId) {
        // Before init the event is dropped silently rather than sent with a null context.
        if (mContext == null) {
            return;
        }
        MobclickAgent.onEvent(mContext, eventId);
    }

    /** 带属性的计数事件 */
    public void onEvent(String eventId, Map<String, String> attributes) {
        if (mContext == null) {
            return;
        }
        MobclickAgent.onEvent(mContext, eventId, attributes);
    }
}
