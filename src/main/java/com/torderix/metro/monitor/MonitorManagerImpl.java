/*
 * Sends monitoring data to Sentry behind the MonitorManager interface, through one lazily created
 * instance. initMonitor must run first: it stores the application context that captureEvent later
 * needs to look up the user. It also starts Sentry with a before-send hook that tags outgoing
 * events with the current city, bundle id and server description. captureEvent builds its event by
 * hand, while captureMessage and captureException hand their input straight to Sentry.
 */
package com.torderix.metro.monitor;

import android.content.Context;

import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;

import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.core.Sentry;
import io.sentry.core.SentryEvent;
import io.sentry.core.SentryLevel;
import io.sentry.core.SentryOptions;
import io.sentry.core.protocol.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description: 监控 实现类
 * @Warning: 【注意：】依赖CityManager、UserManager
 */
public class MonitorManagerImpl implements MonitorManager {
    /*======================sentry tag附带信息--start======================*/
    /**
     * sentry tag的key --> cityId
     */
    private final static String TAG_KEY_CITY_ID = "cityId";

    /**
     * sentry tag的key --> cityName
     */
    private final static String TAG_KEY_CITY_NAME = "cityName";

    /**
     * sentry tag的key --> bundleId
     */
    private final static String TAG_KEY_BUNDLE_ID = "bundleId";

    /**
     * sentry tag的key --> serviceUrl
     */
    private final static String TAG_KEY_API_DOMAIN = "serviceUrl";
    /*======================sentry tag附带信息--end======================*/

    /**
     * 当前Context
     */
    private static Context sApplicationContext;

    /*=================================== API --start=====================================*/

    @Override
    public void initMonitor(Context context, boolean isDebug, Map<String, String> config) {
        // Keeping the application context rather than the passed one avoids holding a short-lived
        // context such as an Activity in a static field; the field stays null until this runs.
        sApplicationContext = context.getApplicationContext();

        // These keys match the ones MonitorModule puts into its map; a missing key yields null,
        // which is handed on to Sentry as is.
        String dsn = config.get("sentryDsn");
        String environment = config.get("environment");
        String bundleId = config.get("bundleId");

        initSentry(context, isDebug, dsn, environment, bundleId);
    }

    private static void initSentry(Context context, final boolean isDebug, final String dsn, final String environment, final String bundleId) {
        SentryAndroid.init(context, new Sentry.OptionsConfiguration<SentryAndroidOptions>() {
            @Override
            public void configure(SentryAndroidOptions options) {
                options.setDsn(dsn);
                options.setDebug(isDebug);
                options.setEnvironment(environment);
                // The callback runs for each event just before it is sent, so the city tags show
                // the city at send time, not at init; returning the event rather than null lets
                // Sentry send it.
                options.setBeforeSend(new SentryOptions.BeforeSendCallback() {
                    @Override
                    public SentryEvent execute(SentryEvent event, Object hint) {
                        String cityId = CityManager.getCurrCityId() + "";
                        String cityName = CityManager.getCurrCityName();

                        event.setTag(TAG_KEY_CITY_ID, cityId);
                        event.setTag(TAG_KEY_CITY_NAME, cityName);

                        event.setTag(TAG_KEY_BUNDLE_ID, bundleId);

                        // environment: "mxsUrl:xx, baseUrl:xx"
                        event.setTag(TAG_KEY_API_DOMAIN, environment);

                        return event;
                    }
                });
            }
        });
    }

    /**
     * Converts by name, e.g. WARNING becomes SentryLevel.WARNING; a null level throws
     * NullPointerException at the switch.
     */
    private static SentryLevel castToSentryLevel(MonitorEventConstants.Level level) {
        SentryLevel result;
        switch (level) {
            case LOG:
                result = SentryLevel.LOG;
                break;
            case DEBUG:
                result = SentryLevel.DEBUG;
                break;
            case INFO:
                result = SentryLevel.INFO;
                break;
            case WARNING:
                result = SentryLevel.WARNING;
                break;
            case ERROR:
                result = SentryLevel.ERROR;
                break;
            case FATAL:
                result = SentryLevel.FATAL;
                break;
            default:
                result = SentryLevel.LOG;
        }
        return result;
    }

    @Override
    public void captureEvent(MonitorEventConstants.Level level, String fingerprint, String message) {
        SentryLevel sentryLevel = castToSentryLevel(level);
        // fingerprint 用于事件分类，message 为事件描述
        captureEvent(sentryLevel, fingerprint, message);
    }

    /**
     * 上传事件
     *
     * @param level 事件等级
     * @param fingerprint 事件分类编号
     * @param message 事件描述
     */
    private void captureEvent(SentryLevel level, String fingerprint, String message) {
        SentryEvent sentryEvent = new SentryEvent();
        sentryEvent.setLevel(level);

        List<String> fingerprints = new ArrayList<>();
        // Sentry groups events with equal fingerprints, so this one-element list makes the Type
        // constant the grouping key instead of Sentry's default grouping.
        fingerprints.add(fingerprint);
        sentryEvent.setFingerprints(fingerprints);

        // 用户ID
        String userId = UserManager.getInstance(sApplicationContext).getUserInfo().getUserId();
        // The user lookup uses the context saved by initMonitor, so this path depends on
        // initMonitor having run; only events built here carry the userId tag.
        sentryEvent.setTag("userId", userId);

        // message对象
        Message sentryMessage = new Message();
        sentryMessage.setFormatted(message);
        sentryEvent.setMessage(sentryMessage);

        Sentry.captureEvent(sentryEvent);
    }

    @Override
    public void captureMessage(MonitorEventConstants.Level level, String message) {
        SentryLevel sentryLevel = castToSentryLevel(level);
        // No fingerprint or userId tag is set here, so only Sentry's default grouping and the
        // before-send tags apply.
        Sentry.captureMessage(message, sentryLevel);
    }

    @Override
    public void captureException(Exception exception) {
        Sentry.captureException(exception);
    }
    /*=================================== API --end=====================================*/

    private MonitorManagerImpl() {
    }

    public static MonitorManagerImpl getInstance() {
        return MonitorManagerImpl.MonitorManagerImplHolder.sInstance;
    }

    /*=================================== 持有者单例模块 -start ===================================*/

    private static class MonitorManagerImplHolder {
        /**
         * The holder class is initialized on the first getInstance call, so the instance is
         * created lazily and JVM class initialization creates it only once.
         */
        private static final MonitorManagerImpl sInstance = new MonitorManagerImpl();
    }

    /*=================================== 持有者单例模块 -end ===================================*/
}
