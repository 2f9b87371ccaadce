/*
 * Runs the app's launch screen. On create it drops duplicate launches, posts refresh events,
 * optionally applies server domains carried in the launch URI, refreshes home-screen shortcuts,
 * and then either forwards a deep link or shows a splash ad. When the splash view reports it is
 * done, gotoNext routes to the intro or the main tab, depending on the flag needGotoIntro set
 * beforehand, and finishes. Lifecycle callbacks are forwarded to the splash view so it can pause
 * and release along with the activity.
 */
package com.torderix.metro.lanuch;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.torderix.metro.R;
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.bwtadui.TorderixAdManager;
import com.torderix.metro.bwtadui.cycleview.SplashView;
import com.torderix.metro.bwtadui.utils.BwtAdUtil;
import com.torderix.metro.lanuch.Util.SpUtil;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.JumpPermissionUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.tools.ScreenUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.router.RouteConsts;
import com.torderix.router.Router;
import com.torderix.router.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LanuchActivity extends BaseActivity {
    private SplashView mSplashView;
    /**
     * Set by needGotoIntro before the splash callback can fire, and read by gotoNext to pick the
     * next route.
     */
    private boolean mNeedGoToIntro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch that only brought an existing task forward finishes at once, so the task's
        // current screen shows instead of a fresh launch screen.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // When this activity is not the task root, a plain launcher MAIN intent means the app is
        // already running. Finishing returns the user to that task rather than restarting the
        // start-up flow.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        // Both events are posted on every launch that passes the checks above, before any routing,
        // so they still go out when a deep link finishes this screen.
        EventBus.getDefault().post(new CommBizEvent("BWTRefreshToken", ""));
        EventBus.getDefault().post(new CommBizEvent("BWTRefreshAllBanner", ""));
        Intent intent = getIntent();
        // Domain switching runs only when StartUpManager enables it. It runs before the deep-link
        // check, so any new domain is already applied when routing happens.
        if (intent != null && StartUpManager.isSwitchIpAddress()) {
            handlerIntent(intent);
        }

        // Shortcuts are built only on API 25 and up, and only once a city is selected (an id other
        // than 0).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            if (CityManager.getCurrCityId() != 0) {
                getNewShortcutInfo();
            }
        }
        // A handled deep link skips the splash entirely: the activity finishes without showing an
        // ad or calling gotoNext.
        if (handlerIntentScheme(intent)) {//处理三方url跳转
            //处理过直接finish
            finish();
            return;
        }
        mSplashView = findViewById(R.id.splash_view);
        // Full-screen mode stretches the splash view over its parent; otherwise its height is
        // capped.
        if (StartUpManager.getLunchViewMode() == StartUpManager.LUNCH_MODE.MODE_FULL_SCREEN && mSplashView != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mSplashView.setLayoutParams(params);
        } else {
            // The height is the smaller of the screen height minus 100dp and the ad manager's
            // getActualHeight for 375 and 553. For example, a 2000px screen at density 3 gives
            // 1700px, so an ad height of 1500px would be used.
            int sh = ScreenUtil.getHeight(this) - DensityUtil.dp2px(this, 100.0f);
            int ha = TorderixAdManager.getInstance().getActualHeight(this, 375, 553);//默认高度
            int height = Math.min(sh, ha);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            mSplashView.setLayoutParams(params);
        }
        // Must run before setSpaceId, because the splash callback may call gotoNext, which reads
        // mNeedGoToIntro.
        needGotoIntro();
        if (mSplashView != null) {
            // The splash view calls gotoNext when it is finished; without a splash view the
            // activity routes at once.
            mSplashView.setSpaceId(BwtAdUtil.getSplashAdspace(), 1, () -> gotoNext());
        } else {
            gotoNext();
        }
    }

    /**
     * The intro is shown on first install, or when StartUpManager asks for it and SpUtil has no
     * record of it for the current app version, so a new version can show it again. The flag is
     * only ever set to true here.
     */
    private void needGotoIntro() {
        boolean isFirstInstall = SharePreference.getInstance().getFirstInstallStatus();
        boolean hasGotoIntro = SpUtil.hasGoToIntro(this, CommonUtil.getVersion(this));
        if ((StartUpManager.isNeedGoToIntro() && !hasGotoIntro) || isFirstInstall) {
            mNeedGoToIntro = true;
        }
    }

    /**
     * Routes by URL through the router, then finishes so the launch screen leaves the back stack,
     * and replaces the transition with a fade.
     */
    private void gotoNext() {
        if (mNeedGoToIntro) {
            Router.getInstance().buildWithUrl("msx://m.torderix.com/lanuch/intro").navigation(this);
        } else {
            Router.getInstance().buildWithUrl("msx://m.torderix.com/main/tab").navigation(this);
        }
        finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }


    /**
     * Resume, pause and destroy are passed on so the splash view follows the activity lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mSplashView != null) {
            mSplashView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSplashView != null) {
            mSplashView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSplashView != null) {
            mSplashView.onDestroy();
        }
    }


    private boolean handlerIntentScheme(Intent intent) {
        Logger.d("Lanuch", "LanuchActivity", "handlerIntentScheme", "-->handlerIntentScheme");
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            String scheme = data.getScheme();
            String urlStr = data.toString();
            String targetUrlStr = urlStr;
            if (!TextUtils.isEmpty(urlStr) && scheme != null && scheme.startsWith("msx")) {
                if (!"msxauthcncomthitwxmetro".equals(scheme))
                    targetUrlStr = urlStr.replace(scheme, "msx");
            }
            Uri targetUri = Uri.parse(targetUrlStr);
            String url = targetUri.toString();
            boolean authPage = false;
            // For msx links, authPage takes the result of the router's white-list check on the
            // rewritten URI.
            if (scheme != null && scheme.startsWith("msx")) {//如果是msx跳转
                //判断当前url合法性
                authPage = Utils.isInWhiteList(this, targetUri);
            }
            //实名认证跳转，这里需要添加处理
            if (scheme != null && scheme.startsWith("msxauthcncomthitwxmetro")) {
                // A link with the auth scheme prefix ignores its own path and targets the
                // real-name route, overriding the white-list result.
                url = RouteConsts.URL_REAL_NAME;
                authPage = true;
            }

            Logger.d("Lanuch", "LanuchActivity", "handlerIntentScheme",
                    "isAllowed:" + authPage + " url:" + url + " scheme:" + scheme);
            // Allowed links open the home page with the target passed as the url extra. The
            // empty-string check falls back to the rewritten URI.
            if (authPage) {
                Router.getInstance().buildWithUrl(RouteConsts.URL_HOME_PAGE).withString("url", "".equals(url) ? targetUri.toString() : url).navigation(this);
                return true;
            }
        }
        // A null intent, missing data, or a link that is not allowed returns false, and the splash
        // flow continues.
        return false;
    }

    private void handlerIntent(Intent intent) {
        Logger.d("Lanuch", "LanuchActivity", "handlerIntent", "handlerIntent");
        if (intent != null
                && intent.getAction() != null
                && intent.getScheme() != null) {
            Uri uri = intent.getData();
            if (uri == null) {
                return;
            }
            String url = uri.toString();
            String schemid = intent.getScheme();
            Logger.d("Lanuch", "LanuchActivity", "handlerIntent", "url:" + url + " schemid:" + schemid);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            String adDomen = "";
            String maxDomen = "";
            String androidUrl = url.replace(schemid + "://&", "");
            if (TextUtils.isEmpty(androidUrl)) {
                return;
            }
            String[] domen = androidUrl.split(",");
            // With no comma, only the main domain is set and adDomen stays empty, so the ad domain
            // is left unchanged. Parts after the second are ignored.
            if (domen.length > 1) {
                maxDomen = domen[0];
                adDomen = domen[1];
            } else {
                maxDomen = domen[0];
            }

            Logger.d("Startup", "LanuchActivity", "handlerIntent", "-->switch ip new maxDomen:" + maxDomen);
            if (!TextUtils.isEmpty(maxDomen)) {
                try {
                    // A percent sign not followed by two hex digits is first escaped to %25,
                    // because URLDecoder rejects such a sequence. For example, 50%of becomes
                    // 50%25of and decodes back to 50%of. URLDecoder also turns plus signs into
                    // spaces.
                    String decodeurl = maxDomen.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    maxDomen = URLDecoder.decode(decodeurl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The value is persisted under key msxdomen and then pushed to the request
                // manager, so requests from this point on use it.
                SPUtil.put(this, "bwtdomen", "msxdomen", maxDomen);
                HttpReqManager.getInstance().resetConfig(maxDomen);
            }

            Logger.d("Startup", "LanuchActivity", "handlerIntent", "-->switch ip new adDomen:" + adDomen);
            if (!TextUtils.isEmpty(adDomen)) {
                try {
                    String decodeurl = adDomen.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    adDomen = URLDecoder.decode(decodeurl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The ad domain gets the same decoding, is saved under key addomen, and is then
                // applied as the ad release domain.
                SPUtil.put(this, "bwtdomen", "addomen", adDomen);
                TorderixAdManager.getInstance().setReleaseDomain(adDomen);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.startup_activity_lanuch;
    }

    /**
     * 返回页面名称
     */
    @Override
    public String getPageTitle() {
        return "启动页";
    }


    private void checkPermission() {
        //anroid 6.0动态获取定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = PermissionChecker.checkSelfPermission(LanuchActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (result == PackageManager.PERMISSION_GRANTED) {
                //已经授权
            } else if (result == PackageManager.PERMISSION_DENIED) {
                if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2001);
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = PermissionChecker.checkSelfPermission(LanuchActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (result == PackageManager.PERMISSION_GRANTED) {
                //已经授权
            } else if (result == PackageManager.PERMISSION_DENIED) {
                if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 2002);
                }
            }
        }
    }


    public void showLackPermission(@NonNull String tips) {
        new BwtAlertDialog.Builder(this)
                .setMessage(tips)
                .setButtons(new CharSequence[]{"确定"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JumpPermissionUtil.goToSetting(LanuchActivity.this);
                    }
                }).create().show();
    }

    /**
     * 7.1 动态添加快捷方式
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private void getNewShortcutInfo() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        ShortcutManager manager = getSystemService(ShortcutManager.class);
        if (null == manager) {
            return;
        }
        //该城市不开放快捷方式
        if (CityManager.getCurrCityId() == 3502) {
            // For this one city id, all dynamic shortcuts are removed and none are added.
            manager.removeAllDynamicShortcuts();
            return;
        }

        // Entries are added in the order ride code, ride-code fragment, wallet, trip, each only if
        // StartUpManager lists that action.
        List<ShortcutInfo> shortcutInfos = new ArrayList<>();//修改短按列表之后前面保存的快捷方式会被替换掉

        if (StartUpManager.getShotcutActions().contains(StartUpManager.SHOTCUT_ACTION.RIDECODE)) {
            //快捷码骑行
            Intent appIntent = new Intent(getPackageName() + ".com.torderix.ridecode");
            // Each shortcut fires an intent whose action is the package name plus a fixed suffix,
            // so it only matches activities declaring that action. This one also passes serviceid
            // 01.
            appIntent.putExtra("serviceid", "01");
            // SINGLE_TOP reuses the target activity when it is already on top instead of stacking
            // a copy.
            appIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ShortcutInfo shortcut = new ShortcutInfo.Builder(this, "msx_ridecode")
                    .setShortLabel(getString(R.string.main_shortcut_ridecode_short))//短标签
                    .setLongLabel(getString(R.string.main_shortcut_ridecode_long))  //长标签
                    .setIcon(Icon.createWithResource(this, R.mipmap.lanuch_ic_ridecode))  //图标
                    .setIntent(appIntent)
                    .build();
            shortcutInfos.add(shortcut);
        }

        if (StartUpManager.getShotcutActions().contains(StartUpManager.SHOTCUT_ACTION.RIDECODE_FRAGMENT)) {
            //快捷码骑行
            Intent appIntent = new Intent(getPackageName() + ".com.torderix.ridecode.fragment");
            // This uses a different shortcut id from the one above, so both appear if both actions
            // are enabled, with the same labels and icon.
            appIntent.putExtra("gotoridecode", true);
            appIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ShortcutInfo shortcut = new ShortcutInfo.Builder(this, "msx_ridecode_fragment")
                    .setShortLabel(getString(R.string.main_shortcut_ridecode_short))//短标签
                    .setLongLabel(getString(R.string.main_shortcut_ridecode_long))  //长标签
                    .setIcon(Icon.createWithResource(this, R.mipmap.lanuch_ic_ridecode))  //图标
                    .setIntent(appIntent)
                    .build();
            shortcutInfos.add(shortcut);
        }


        if (StartUpManager.getShotcutActions().contains(StartUpManager.SHOTCUT_ACTION.WALLET)) {
            //快捷钱包
            Intent appIntent = new Intent(getPackageName() + ".com.torderix.wallet");
            appIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ShortcutInfo shortcut = new ShortcutInfo.Builder(this, "msx_wallet")
                    .setShortLabel(getString(R.string.main_shortcut_wallet_short))//短标签
                    .setLongLabel(getString(R.string.main_shortcut_wallet_long))  //长标签
                    .setIcon(Icon.createWithResource(this, R.mipmap.lanuch_ic_wallet))//图标
                    .setIntent(appIntent)
                    .build();
            shortcutInfos.add(shortcut);
        }

        if (StartUpManager.getShotcutActions().contains(StartUpManager.SHOTCUT_ACTION.MINETRIP)) {
            //行程快捷方式
            Intent appIntent = new Intent(getPackageName() + ".com.torderix.webview");
            appIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The trip shortcut opens a web view on the URL that StartUpManager supplies.
            appIntent.putExtra("url", StartUpManager.getUrlMytripShotcut());
            ShortcutInfo shortcut = new ShortcutInfo.Builder(this, "msx_trip")
                    .setShortLabel(getString(R.string.main_shortcut_trip_short))//短标签
                    .setLongLabel(getString(R.string.main_shortcut_trip_long))  //长标签
                    .setIcon(Icon.createWithResource(this, R.mipmap.lanuch_ic_trip))  //图标
                    .setIntent(appIntent)
                    .build();
            shortcutInfos.add(shortcut);
        }

        // With no enabled action, the existing dynamic shortcuts are kept, because
        // setDynamicShortcuts is not called.
        if (shortcutInfos.isEmpty()) {
            return;
        }
        // setDynamicShortcuts replaces the whole dynamic set, so earlier shortcuts missing from
        // this list are removed.
        manager.setDynamicShortcuts(shortcutInfos);
    }



}
