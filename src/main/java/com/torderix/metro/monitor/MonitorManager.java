package com.torderix.metro.monitor;

import android.content.Context;

import java.util.Map;

/**
 * initMonitor must run before any capture call so that Sentry and the user context are set up.
 */
public interface MonitorManager {
    static MonitorManager getDefaultInstance() {
        // Always returns the single MonitorManagerImpl holder instance.
        return MonitorManagerImpl.getInstance();
    }

    /**
     * 初始化
     */
    void initMonitor(Context context, boolean isDebug, Map<String, String> config);

    /**
     * 上传事件
     *
     * @param level 事件严重等级
     * @param fingerprint {@link MonitorEventConstants.Type} 事件分类编号
     * @param message 事件消息/描述
     */
    void captureEvent(MonitorEventConstants.Level level, String fingerprint, String message);

    /**
     * 上传消息
     *
     * @param level 消息等级
     * @param message 消息
     */
    void captureMessage(MonitorEventConstants.Level level, String message);

    /**
     * 上传异常
     *
     * @param exception 异常
     */
    void captureException(Exception exception);
}
