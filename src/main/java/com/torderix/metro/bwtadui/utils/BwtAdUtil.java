/*
 * Ad helpers for the pop-up and splash slots. showPopUpAdvert first checks with equalTopActivity
 * that the named screen is on top, skips an already-shown advert when its display type is false,
 * then loads the image with BwtAdFrescoUtil and only starts PopDialogFixActivity once a Drawable
 * arrives. getSortPopUpAdvertInfos orders a list of adverts by display type and sortNo. The splash
 * ad-space id is static shared state, read through getSplashAdspace with a built-in default.
 */
package com.torderix.metro.bwtadui.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.torderix.metro.bwtadui.api.entity.AdvertInfo;
import com.torderix.metro.bwtadui.business.popup.PopDialogFixActivity;
import com.torderix.metro.bwtadui.data.BwtAdvertSpUtil;
import com.torderix.router.Router;
import com.torderix.router.entity.RouteClassInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BwtAdUtil {
    public static final String DEFAULT_STORAGE_PATH_NAME = "torderix";
    /**
     * Relative path built with the platform separator, e.g. "torderix" + "/" + "img" gives
     * "torderix/img".
     */
    public static final String IMAGE_CACHE_DIR = DEFAULT_STORAGE_PATH_NAME + File.separator + "img";

    /**
     * 广告位唯一id，格式：<广告位英文简称>_<广告位系列>_<广告位序号>
     * <p>
     * 系列编号首字母	        系列编号	含义
     * M	                KP	    启动屏
     * M	                BN	    BANNER
     */

    public static final class AdSpaceId {
        /**
         * This is the same value that getSplashAdspace falls back to when no splash id has been
         * set.
         */
        public static final String BANNER_LAUNCH = "MSX_KP_00001";
        public static final String BANNER_HOMEPAGE_MIDDLE = "MSX_BN_00001";
        public static final String BANNER_INDEX_BOTTOM = "MSX_BN_00002";
        public static final String BANNER_METRO = "MSX_BN_00003";
        public static final String BANNER_BUS = "MSX_BN_00004";
        public static final String BANNER_PRAKING_PAY_RESULT = "MSX_BN_00005";
        public static final String BANNER_MOENY_RECHARGE = "MSX_BN_00006";
        public static final String BANNER_METER_RECHARGE = "MSX_BN_00007";
        public static final String BANNER_PAR_ORDER = "MSX_BN_00008";
        public static final String BANNER_BANKCARK_LIST = "MSX_BN_00009";
        public static final String BANNER_TRADE_RECORD = "MSX_BN_00010";
        public static final String BANNER_QRPAY = "MSX_BN_00011";
    }

    /**
     * An empty value means the default launch slot is used. The field is public, so it can be
     * assigned directly as well as through the setter.
     */
    public static String SPLASH_ADSPACE = "";

    public static String getSplashAdspace() {
        return TextUtils.isEmpty(SPLASH_ADSPACE) ? "MSX_KP_00001" : SPLASH_ADSPACE;
    }

    /**
     * Passing null or an empty string makes getSplashAdspace return the default again.
     */
    public static void setSplashAdspace(String splashAdspace) {
        SPLASH_ADSPACE = splashAdspace;
    }

    /**
     * The whole flow is skipped unless the advert has a non-empty resource path and the named
     * screen is on top. The activity starts only later, from the Glide callback, and a failed
     * image load shows nothing.
     */
    public static void showPopUpAdvert(final Context activity, final AdvertInfo advertInfo, final String className, boolean isMiniCard) {
        if (advertInfo != null
                && !TextUtils.isEmpty(advertInfo.getResourceUploadPatch())
                && !TextUtils.isEmpty(advertInfo.getResourceUploadPatch())) {

            if (!equalTopActivity(activity, className, isMiniCard)) {
                return;
            }
            // Adverts with display type false are suppressed when BwtAdvertSpUtil reports them
            // shown for this city, ad space and advert id. Adverts with display type true skip
            // this check.
            if (!advertInfo.getDisplayType()) {
                boolean sharedPopUpShow = BwtAdvertSpUtil.isPopUpShow(activity, advertInfo.getCityId(), advertInfo.getAdspaceCode(), advertInfo.getAdvertisementId());
                if (sharedPopUpShow) {
                    return;
                }
            }

            BwtAdFrescoUtil.loadBitmap(activity, advertInfo.getResourceUploadPatch(), new BwtAdFrescoUtil.OnDrawableLoadListener() {
                @Override
                public void success(Drawable drawable) {
                    if (drawable == null) {
                        return;
                    }
                    Intent intent = new Intent(activity, PopDialogFixActivity.class);
                    intent.putExtra(PopDialogFixActivity.CLASSNAME, className);
                    Bundle bundle = new Bundle();
                    // The advert sits inside a Bundle that is itself stored under the ADVERTINFO
                    // key, so the receiver reads the Bundle extra first and then the Serializable
                    // from it.
                    bundle.putSerializable(PopDialogFixActivity.ADVERTINFO, advertInfo);
                    intent.putExtra(PopDialogFixActivity.ADVERTINFO, bundle);
                    // Android requires a new task to start an activity from a non-Activity
                    // context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });
        }

    }

    /**
     * Returns true when the top activity of the first running task contains className. For a mini
     * card it also returns true when that task's base activity matches the home tab route class
     * and its top activity matches the city list route class.
     */
    public static boolean equalTopActivity(final Context context, String className, boolean isMiniCard) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningTaskInfo> runninas = am.getRunningTasks(1);
        boolean isEqualTopActivity = false;
        boolean isEqualBaseAndTopActivity = false;
        if (runninas != null
                && runninas.get(0) != null
                && runninas.get(0).topActivity != null
                && !TextUtils.isEmpty(runninas.get(0).topActivity.toShortString())) {
            isEqualTopActivity = runninas.get(0).topActivity.toShortString().contains(className);
            if (runninas.get(0).baseActivity != null && !TextUtils.isEmpty(runninas.get(0).baseActivity.toShortString())) {

                // Routes resolve to activity class names. An unresolved route yields an empty
                // string, and contains("") is true, so that half of the check then passes for any
                // activity.
                RouteClassInfo homePageIndexRoute = Router.getInstance().buildWithUrl("msx://m.torderix.com/main/tab").getRouteClass();

                RouteClassInfo cityListRoute = Router.getInstance().buildWithUrl("msx://m.torderix.com/city/list").getRouteClass();

                String homeIndexActivity = homePageIndexRoute != null ? homePageIndexRoute.activityClass : "";
                String cityListActivity = cityListRoute != null ? cityListRoute.activityClass : "";

                isEqualBaseAndTopActivity = runninas.get(0).baseActivity.toShortString().contains(homeIndexActivity)
                        && runninas.get(0).topActivity.toShortString().contains(cityListActivity)
                        && isMiniCard;
            }
        }
        return isEqualTopActivity || isEqualBaseAndTopActivity;
    }

    /**
     * 获取常驻和动态的信息流广告
     */
    public static List<AdvertInfo> getSortPopUpAdvertInfos(List<AdvertInfo> result) {
        // Expects a non-null list with non-null elements. Adverts with display type true come
        // first, then the rest, each group in descending sortNo. For example, true adverts with 1
        // and 3 plus a false one with 5 give 3, 1, 5. The sort is stable, so ties keep their input
        // order.
        List<AdvertInfo> posts = new ArrayList<>();
        List<AdvertInfo> infos = new ArrayList<>();
        for (AdvertInfo resultInfo : result
        ) {
            if (resultInfo.getDisplayType()) {
                posts.add(resultInfo);
            } else {
                infos.add(resultInfo);
            }
        }

        List<AdvertInfo> advertInfos = new ArrayList<>();
        if (!posts.isEmpty()) {
            Collections.sort(posts, new Comparator<AdvertInfo>() {
                @Override
                public int compare(AdvertInfo o1, AdvertInfo o2) {
                    return o2.getSortNo() - o1.getSortNo();
                }
            });
            advertInfos.addAll(posts);
        }

        if (!infos.isEmpty()) {
            Collections.sort(infos, new Comparator<AdvertInfo>() {
                @Override
                public int compare(AdvertInfo o1, AdvertInfo o2) {
                    return o2.getSortNo() - o1.getSortNo();
                }
            });
            advertInfos.addAll(infos);
        }

        return advertInfos;
    }


}
