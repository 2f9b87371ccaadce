/*
 * Routes a tap on a service module to its target page after applying the module's enable, login
 * and real-name checks. Two module shapes are handled. ModuleItemV3 uses isLogin and
 * isCertification flags, while ModuleInfo uses is_trigger to skip all checks and is_auth or
 * is_check to require real-name status. Both end in the same dispatch: an empty URL is ignored, a
 * value containing "://" goes to Router.buildWithUrl and anything else to Router.buildWithName,
 * with an optional Bundle attached under the key moduleBundle. Blocked cases instead open the
 * login page, a real-name dialog, or a dialog showing the disable reason.
 */
package com.torderix.metro.basebiz.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.torderix.metro.basebiz.R;
import com.torderix.metro.basebiz.api.entity.ModuleInfo;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.router.RouteConsts;
import com.torderix.router.Router;

/**
 * 统一管理跳转
 *
 */

public class RouterUtil {

    /**
     * module(服务)点击跳转，实名验证的全部需要实名认证
     *
     * @param moduleInfo
     */
    public static void navigateByModuleItemV3(Context context, ModuleItemV3 moduleInfo) {
        Bundle bundle = null;
        // The give-mark URL is tested before any enable, login or certification check and opens
        // the app market instead of a route; the three-argument overload does not test for it.
        if (RouteConsts.URL_GIVE_MARK.equals(moduleInfo.getItemUrl())) {

            CommonUtil.byIntentOpenMarket(context);

            return;
        }
        navigateByModuleItemV3(context, moduleInfo, bundle);
    }

    /**
     * module(服务)点击跳转，实名验证的全部需要实名认证
     *
     * @param moduleInfo
     * @param dataBundle 跳转时传的参数
     */
    public static void navigateByModuleItemV3(Context context, ModuleItemV3 moduleInfo, Bundle dataBundle) {
        // A disabled item never navigates; it only shows its disable reason when one is set.
        if (moduleInfo.isEnable()) {
            // isLogin false skips both the login and the certification checks and routes straight
            // away.
            if (moduleInfo.isLogin()) {
                // Logged-out users are sent to the login page (the else branch) instead of the
                // target.
                if (UserManager.getInstance(context).isLogin()) {
                    BwtUserInfo userInfo = UserManager.getInstance(context).getUserInfo();
                    // Certification is demanded only when the item asks for it and the user lacks
                    // real-name auth; the dialog's button index 1 opens the real-name page, and
                    // the return stops routing whichever button is pressed.
                    if (moduleInfo.isCertification() && !userInfo.isRealNameAuth()) {
                        new BwtAlertDialog
                                .Builder(context)
                                .setTitle(context.getResources().getString(R.string.router_realname_verify_dialog_title))
                                .setMessage(context.getResources().getString(R.string.router_realname_verify_dialog_content))
                                .setButtons(context.getResources().getStringArray(R.array.router_dialog_realname),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (which == 1) {
                                                    Router.getInstance().buildWithUrl(RouteConsts.URL_REAL_NAME).navigation(context);
                                                }
                                            }
                                        }).create().show();
                        return;
                    }
                    //跳转到指定页面
                    String moduleUrl = moduleInfo.getItemUrl();
                    Logger.d("RouterUtil", "com.torderix.metro.basebiz.util.RouterUtil", "navigateByModuleItemV3", "moduleUrl-->" + moduleUrl);
                    // An empty or null URL ends silently after the log line.
                    if (TextUtils.isEmpty(moduleUrl)) {
                        return;
                    }
                    if (moduleUrl.contains("://")) {
                        //moduleUrl为url
                        routeByUrlToIntentPage(context, moduleUrl, dataBundle);
                    } else if (!TextUtils.isEmpty(moduleUrl)) {
                        routeByNameToIntentPage(context, moduleUrl, dataBundle);
                    }
                } else {
                    Router.getInstance().buildWithUrl(RouteConsts.URL_LOGIN).navigation(context);
                }
            } else {
                //跳转到指定页面
                String moduleUrl = moduleInfo.getItemUrl();
                // Same dispatch as the logged-in branch, reached without any user check.
                Logger.d("RouterUtil", "com.torderix.metro.basebiz.util.RouterUtil", "navigateByModuleItemV3", "moduleUrl-->" + moduleUrl);
                if (TextUtils.isEmpty(moduleUrl)) {
                    return;
                }
                if (moduleUrl.contains("://")) {
                    //moduleUrl为url
                    routeByUrlToIntentPage(context, moduleUrl, dataBundle);
                } else if (!TextUtils.isEmpty(moduleUrl)) {
                    routeByNameToIntentPage(context, moduleUrl, dataBundle);
                }
            }
        } else {
            // With no disable reason the tap is ignored without feedback; the dialog's single
            // button has an empty listener.
            if (!TextUtils.isEmpty(moduleInfo.getDisableReason())) {
                new BwtAlertDialog
                        .Builder(context)
                        .setMessage(moduleInfo.getDisableReason())
                        .setTitle("抱歉")
                        .setButtons(new CharSequence[]{"确定"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create()
                        .show();
            }
        }
    }

    /**
     * module(服务)点击跳转，实名验证的全部需要实名认证
     *
     * @param moduleInfo
     */
    public static void navigateByModuleInfo(Context context, ModuleInfo moduleInfo) {
        // Passes a null bundle, so the target page gets no moduleBundle extra.
        Bundle bundle = null;
        navigateByModuleInfo(context, moduleInfo, bundle);
    }

    /**
     * module(服务)点击跳转，实名验证的全部需要实名认证
     *
     * @param moduleInfo
     * @param dataBundle 跳转时传的参数
     */
    public static void navigateByModuleInfo(Context context, ModuleInfo moduleInfo, Bundle dataBundle) {
        // Here is_trigger true routes at once with no login or real-name check, while false
        // requires login, unlike the isLogin flag of ModuleItemV3.
        if (moduleInfo.is_enable()) {
            if (moduleInfo.is_trigger()) {
                //跳转到指定页面
                String moduleUrl = moduleInfo.getModule_url();
                Logger.d("RouterUtil", "com.torderix.metro.basebiz.util.RouterUtil", "navigateByModuleInfo", "moduleUrl-->" + moduleUrl);
                if (TextUtils.isEmpty(moduleUrl)) {
                    return;
                }

                if (moduleUrl.contains("://")) {
                    //moduleUrl为url
                    routeByUrlToIntentPage(context, moduleUrl, dataBundle);
                } else if (!TextUtils.isEmpty(moduleUrl)) {
                    routeByNameToIntentPage(context, moduleUrl, dataBundle);
                }
            } else {
                // Logged-out users go to the login page (the else branch) instead.
                if (UserManager.getInstance(context).isLogin()) {
                    BwtUserInfo userInfo = UserManager.getInstance(context).getUserInfo();
                    // is_auth == 1 needs isRealNameAuth and is checked first; only if that passes
                    // is is_check == 1 tested against isRealNameChk. Either failure shows the same
                    // real-name dialog and does not route.
                    if (moduleInfo.getIs_auth() == 1 && !userInfo.isRealNameAuth()) {
                        new BwtAlertDialog.Builder(context)
                                .setTitle(context.getResources().getString(R.string.router_realname_verify_dialog_title))
                                .setMessage(context.getResources().getString(R.string.router_realname_verify_dialog_content))
                                .setButtons(context.getResources().getStringArray(R.array.router_dialog_realname),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (which == 1) {
                                                    Router.getInstance().buildWithUrl(RouteConsts.URL_REAL_NAME).navigation(context);
                                                }
                                            }
                                        }).create().show();
                    } else if (moduleInfo.getIs_check() == 1 && !userInfo.isRealNameChk()) {
                        // Same dialog and buttons as above; index 1 opens the real-name page.
                        new BwtAlertDialog
                                .Builder(context)
                                .setTitle(context.getResources().getString(R.string.router_realname_verify_dialog_title))
                                .setMessage(context.getResources().getString(R.string.router_realname_verify_dialog_content))
                                .setButtons(context.getResources().getStringArray(R.array.router_dialog_realname),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (which == 1) {
                                                    Router.getInstance().buildWithUrl(RouteConsts.URL_REAL_NAME).navigation(context);
                                                }
                                            }
                                        }).create().show();
                    } else {
                        //跳转到指定页面
                        String moduleUrl = moduleInfo.getModule_url();
                        Logger.d("RouterUtil", "com.torderix.metro.basebiz.util.RouterUtil", "navigateByModuleInfo", "moduleUrl-->" + moduleUrl);
                        // Reached only when neither real-name requirement blocks; the same empty,
                        // URL and name rules apply.
                        if (TextUtils.isEmpty(moduleUrl)) {
                            return;
                        }
                        if (moduleUrl.contains("://")) {
                            //moduleUrl为url
                            routeByUrlToIntentPage(context, moduleUrl, dataBundle);
                        } else if (!TextUtils.isEmpty(moduleUrl)) {
                            routeByNameToIntentPage(context, moduleUrl, dataBundle);
                        }
                    }
                } else {
                    Router.getInstance().buildWithUrl(RouteConsts.URL_LOGIN).navigation(context);
                }
            }

        } else {
            // Same silent-ignore rule for an empty disable reason as in the ModuleItemV3 path.
            if (!TextUtils.isEmpty(moduleInfo.getDisable_reason())) {
                new BwtAlertDialog.Builder(context)
                        .setMessage(moduleInfo.getDisable_reason())
                        .setTitle("抱歉")
                        .setButtons(new CharSequence[]{"确定"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create()
                        .show();
            }
        }
    }

    /**
     * 正常的url方式进行页面跳转
     * @param moduleUrl
     * @param dataBundle
     */
    private static void routeByUrlToIntentPage(Context context, String moduleUrl, Bundle dataBundle) {
        // A null bundle routes without extras; otherwise the whole bundle is attached under
        // moduleBundle, so target pages must read it from that key.
        if(dataBundle == null){
            Router.getInstance().buildWithUrl(moduleUrl).navigation(context);
        } else{
            Router.getInstance().buildWithUrl(moduleUrl).withBundle("moduleBundle",dataBundle).navigation(context);
        }
    }


    /**
     * 正常的页面名称跳转
     * @param moduleUrl
     * @param dataBundle
     */
    private static void routeByNameToIntentPage(Context context, String moduleUrl, Bundle dataBundle) {
        // Same as routeByUrlToIntentPage but resolves the target by registered page name rather
        // than by URL.
        if(dataBundle == null){
            Router.getInstance().buildWithName(moduleUrl).navigation(context);
        } else{
            Router.getInstance().buildWithName(moduleUrl).withBundle("moduleBundle",dataBundle).navigation(context);
        }
    }

}
