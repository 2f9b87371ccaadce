/*
 * Hosts the app's bottom-tab home screen. It builds one fragment per configured tab through the
 * router, pages them in a ViewPagerCompat bound to a PageIndicator, and picks the starting tab
 * from intent extras or a deep-link URL. A MaintabPresenter, attached with this activity as its
 * view, handles navigation, guides, message refresh and module loading, and calls back through
 * MainTabView methods such as refreshTab. EventBus events drive city changes, ticket pop-ups,
 * guides and returns to the foreground. mGoToTab and mIsGotoTab carry a pending tab jump between
 * onCreate, onNewIntent and onResume until a jump applies it and resets both.
 */
package com.torderix.metro.tabindicator.business;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.torderix.metro.R;
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.base.receiver.DeviceStateChangeReceiver;
import com.torderix.metro.base.trace.TraceManager;
import com.torderix.metro.basebiz.UpdateManager;
import com.torderix.metro.lanuch.StartUpManager;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.event.BackToForegroundEvent;
import com.torderix.metro.sharedata.event.CityChangedEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.tabindicator.MainTabManager;
import com.torderix.metro.tabindicator.MainTabModule;
import com.torderix.metro.tabindicator.TabBean;
import com.torderix.metro.tabindicator.bwtonticket.TorderixTicketPopDialog;
import com.torderix.metro.tabindicator.util.Utils;
import com.torderix.metro.tabindicator.widget.IndicatorFragmentAdapter;
import com.torderix.metro.tabindicator.widget.PageIndicator;
import com.torderix.metro.tabindicator.widget.ViewPagerCompat;
import com.torderix.metro.tools.BwtPermissionUtil;
import com.torderix.metro.tools.JumpPermissionUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.metro.uikit.guide.GuideShowEvent;
import com.torderix.router.RouteConsts;
import com.torderix.router.Router;
import com.torderix.router.entity.RouteInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabActivity extends BaseActivity implements MainTabContract.MainTabView {

    /**
     * Intent extra holding the target tab index as a string. It is parsed with Integer.parseInt
     * and becomes 0 when parsing fails.
     */
    public static final String MAINTAB_GOTOTAB = "gototab";
    /**
     * Intent extra asking for the ride-code tab. It is read first as a boolean and, failing that,
     * as the string "1".
     */
    public static final String MAINTAB_GOTORIDECODE = "gotoridecode";

    public static final String SP_HOME_PERMISSION_FILE = "home_permission_file";//保存首页权限申请
    /**
     * Key of a stored boolean recording that the startup permission request has already been made.
     * checkPermission writes it before asking.
     */
    public static final String SP_HOME_PERMISSION_KEY = "home_permission_key";
    private ViewPagerCompat mViewPage;
    private PageIndicator mTabIndicator;

    private List<TabBean> mTabs;
    /**
     * Parallel to mTabs by index: initFragment adds exactly one fragment per tab, using a
     * DefaultFragment when the route can't be resolved, so pager position i always matches tab i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private IndicatorFragmentAdapter mAdapter;
    /**
     * Pending target tab index, where 0 means no jump. It comes from the gototab extra or is
     * replaced by the stored ride-code position when mIsGotoTab is set.
     */
    private int mGoToTab = 0;
    private boolean mIsGotoTab = false;//判断是不是跳转到乘车码
    /**
     * Set when a city change rebuilds the tabs. onRestart consumes it so the after-change-city
     * event is posted once.
     */
    private boolean mAfterChangeCity;
    private MaintabPresenter mPresenter;
    private TorderixTicketPopDialog mTicketDialog;
    private DeviceStateChangeReceiver mStateReceiver;
    private BwtAlertDialog mPermissionDialog;

    /**
     * Cleared by the first update-status callback. onResume only starts an update check while it
     * is still true, and its value is passed on to showUpdateDialog.
     */
    private boolean first = true;//判断是否是首次检查更新
    private boolean isFirstFocus = true;//判断是否是首次获得焦点

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        // Registered before the tab setup so that city, ticket and guide events posted from here
        // on reach this activity. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new CommBizEvent("BWTGetSplash", ""));//获取闪屏页

        // The tab number is only stored here, because the pager doesn't exist yet; loadFragment
        // applies it when it sets the current item.
        String gotoTab = getIntent().getStringExtra(MAINTAB_GOTOTAB);
        mIsGotoTab = getIntent().getBooleanExtra(MAINTAB_GOTORIDECODE, false);//判断是不是跳转到乘车码
        if (!mIsGotoTab) {
            mIsGotoTab = "1".equals(getIntent().getStringExtra(MAINTAB_GOTORIDECODE));
        }
        if (!TextUtils.isEmpty(gotoTab)) {
            // A non-numeric extra such as "abc" falls back to tab 0.
            try {
                mGoToTab = Integer.parseInt(gotoTab);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                mGoToTab = 0;
            }
        }

        mPresenter = new MaintabPresenter(this);
        mPresenter.attachView(this);
        mViewPage = findViewById(R.id.vp_main);
        mTabIndicator = findViewById(R.id.tab_indicator);
        mViewPage.setViewTouchMode(true);
        // Order matters here. Tabs must be loaded before fragments are built from them, and
        // initFragment records the ride-code position that the next step reads.
        initTabEntity();
        initFragment();
        //如果跳转到乘车码，设置乘车码的位置
        if (mIsGotoTab) {
            mGoToTab = MainTabManager.getRideCodeTabPosition();
        }
        loadFragment();
        initCustomCityStyle();
        mPresenter.refreshMsg();

        String url = getIntent().getStringExtra("url");
        // A deep-link URL pointing at the main tab itself only switches the pager. Any other URL
        // is handed to the presenter to open a further page.
        if (!TextUtils.isEmpty(url) && url.contains("://m.torderix.com/main/tab")) {
            Uri uri = Uri.parse(url);
            String tab = uri.getQueryParameter("gototab");
            int index = 0;
            try {
                index = Integer.parseInt(tab);
            } catch (NumberFormatException e) {
            }
            // Only indexes from 1 to tabs-1 switch the page, so a missing or non-numeric gototab
            // stays 0 and leaves the first tab showing. For example, gototab=2 with 4 tabs selects
            // the third tab.
            if (index > 0 && index < mTabs.size()) {
                mViewPage.setCurrentItem(index);
            }
        } else {
            mPresenter.toNextPage(getIntent().getStringExtra("url"));
        }

        // Router-name navigation runs on every launch, whichever URL branch was taken above.
        mPresenter.toNextPageRouter(getIntent().getStringExtra("router"));
        mPresenter.showDaLianGuide();
        checkPermission();

        if (MainTabManager.isEnableScreenShotListenr()) {
            MainTabManager.initScreenShot(this);
        }
        mPresenter.checkCityChoose();


        // Listens for connectivity-change broadcasts for the activity's lifetime. The receiver is
        // unregistered at the start of onDestroy.
        mStateReceiver = new DeviceStateChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mStateReceiver, intentFilter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike onCreate, the ride-code position is set first, and an explicit gototab extra then
        // overrides it.
        String goToTab = intent.getStringExtra(MAINTAB_GOTOTAB);
        mIsGotoTab = intent.getBooleanExtra(MAINTAB_GOTORIDECODE, false);//判断是不是跳转到乘车码
        if (!mIsGotoTab) {
            mIsGotoTab = "1".equals(intent.getStringExtra(MAINTAB_GOTORIDECODE));
        }

        //如果跳转到乘车码，设置乘车码的位置
        if (mIsGotoTab) {
            mGoToTab = MainTabManager.getRideCodeTabPosition();
        }
        if (!TextUtils.isEmpty(goToTab)) {
            try {
                mGoToTab = Integer.parseInt(goToTab);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                mGoToTab = 0;
            }
            // Only indexes from 1 to below the pager's child count switch pages here. On success
            // the pending jump is cleared; otherwise it stays pending for onResume.
            if (mGoToTab > 0 && mGoToTab < mViewPage.getChildCount()) {
                mViewPage.setCurrentItem(mGoToTab);
                mGoToTab = 0;
                mIsGotoTab = false;//最后把它初始化
            }
        } else if (mIsGotoTab) {
            //跳转到乘车码
            if (mGoToTab >= 0) {
                mViewPage.setCurrentItem(mGoToTab);
                mGoToTab = 0;
                mIsGotoTab = false;//最后把它初始化
            }
        }
        // The URL and router extras are forwarded to the presenter on every new intent, after any
        // tab switch.
        mPresenter.toNextPage(intent.getStringExtra("url"));
        mPresenter.toNextPageRouter(intent.getStringExtra("router"));
    }

    @Override
    public int getLayoutId() {
        return MainTabManager.isCustomTab() ? R.layout.tab_activity_main_taiyuan : R.layout.tab_activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().post(new CommBizEvent("BWTTabLife", "onresume"));//TAB生命周期
        if (MainTabManager.isEnableScreenShotListenr()) {
            MainTabManager.startScreenShotListener();
        }
        // City ids at or below 86 count as having no usable city. The city picker opens, and the
        // pending tab jump and update check are skipped for this resume.
        if (MainTabManager.getCityId() <= 86) {
            Router.getInstance().buildWithName("BWTSelectCityPage").navigation(this);
            return;
        }
        //跳转到乘车码
        if (mIsGotoTab) {
            mGoToTab = MainTabManager.getRideCodeTabPosition();
        }
        // A valid pending tab (1 to tabs-1) is applied after a 500 ms delay with smooth scrolling,
        // then cleared. The update check runs only on resumes without such a jump and while first
        // is still true.
        if (mGoToTab > 0 && mGoToTab < mTabs.size()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewPage.setCurrentItem(mGoToTab, true);
                    mGoToTab = 0;
                    mIsGotoTab = false;//最后把它初始化
                }
            }, 500);
        } else if (first) {
            checkUpdate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The command-URL check runs once, the first time the window gains focus.
        if (hasFocus && isFirstFocus) {
            isFirstFocus = false;
            if (mPresenter != null) {
                mPresenter.checkCommandUrl();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //切换城市后，发送事件
        if (mAfterChangeCity) {
            mAfterChangeCity = false;
            EventBus.getDefault().post(new CommBizEvent("BWTAfterChangeCity", "" + MainTabManager.getCityId()));//切换城市后事件
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().post(new CommBizEvent("BWTTabLife", "onpause"));//TAB生命周期
        if (MainTabManager.isEnableScreenShotListenr()) {
            MainTabManager.stopScreenShotListener();
        }
    }

    @Override
    protected void onDestroy() {
        // The connectivity receiver is removed first. Then the ticket dialog is dismissed and
        // EventBus is unregistered, so no events are delivered to this destroyed activity.
        unregisterReceiver(mStateReceiver);
        super.onDestroy();
        if (mTicketDialog != null) {
            mTicketDialog.dismiss();
            mTicketDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go to the presenter's two-click exit. Every key returns false, and
        // super.onKeyDown is never called.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.exitBy2Click();
            return false;
        }
        return false;
    }

    private void initTabEntity() {
        mTabs = MainTabManager.getTabs(this);
        // An empty list is only logged, and setup continues with zero tabs.
        if (mTabs.isEmpty()) {
            Logger.e("MainTabActivity", this.getClass().getName(), "initTabEntity", "菜单初始化失败，bwtconfig某一模块初始化失败导致");
        }
    }

    /**
     * Builds a short diagnostic string for a route that has no class, showing only the last 8
     * characters of its URI, route URL and activity class. A null RouteInfo gives a fixed message
     * instead.
     */
    private static final String checkRouteInfo(RouteInfo info) {
        if (info == null) {
            return "routeInfo is null";
        }
        String uri = info.getUri() == null ? null : info.getUri().toString();
        String infoUrl = info.getRouteClass() == null ? null : info.getRouteClass().url;
        String infoClass = info.getRouteClass() == null ? null : info.getRouteClass().activityClass;
        return String.format("class is null. [uri:%s, infoUrl:%s, infoClass:%s",
                uri == null ? null : subStringlast(uri, 8),
                infoUrl == null ? null : subStringlast(infoUrl, 8),
                infoClass == null ? null : subStringlast(infoClass, 8));
    }

    /**
     * Returns the last size characters of str, or str unchanged when size is not positive or str
     * is no longer than size. For example, "abcdefghij" with size 8 gives "cdefghij".
     */
    private static String subStringlast(String str, int size) {
        if (size <= 0) {
            return str;
        }
        int strLen = str.length();
        if (!TextUtils.isEmpty(str) && strLen > size) {
            str = str.substring(strLen - size, strLen);
        }
        return str;
    }

    /**
     * Builds one fragment per tab, in tab order. It resolves each tab's router URL to a route and
     * passes that route's query parameters to the fragment as string arguments.
     */
    private void initFragment() {
        for (int i = 0; i < mTabs.size(); i++) {
            RouteInfo infoPage;
            TabBean tab = mTabs.get(i);

            // The first tab gets special handling. When it has a city parameter, its URL is cut
            // down to scheme, host, path and only that parameter. Two specific home paths are then
            // rewritten to the home index page with a fixed city. Without a city parameter, the
            // URL is kept as configured apart from that rewrite.
            if (i == 0) {
                String routerUrl = tab.getRouterUrl();
                Uri uri = Uri.parse(tab.getRouterUrl());
                Map<String, String> params = Router.getInstance().parseQueryParams(uri);
                if (params == null || params.size() <= 0) {
                    if (routerUrl.contains("msx://m.torderix.com/home/wuxi")) {
                        routerUrl = "msx://m.torderix.com/home/index?city=wuxi";
                    }
                    if (routerUrl.contains("msx://m.torderix.com/home/common")) {
                        routerUrl = "msx://m.torderix.com/home/index?city=wuxi";
                    }
                } else {
                    Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, String> entry = it.next();
                        String key = entry.getKey();
                        if (key.equals("city")) {
                            routerUrl = "msx://" + uri.getHost() + uri.getPath() + "?city=" + entry.getValue();
                            break;
                        }
                    }
                    if (routerUrl.contains("msx://m.torderix.com/home/wuxi")) {
                        routerUrl = "msx://m.torderix.com/home/index?city=wuxi";
                    }
                    if (routerUrl.contains("msx://m.torderix.com/home/common")) {
                        routerUrl = "msx://m.torderix.com/home/index?city=wuxi";
                    }
                }

                // URLs containing "home" are resolved with the full-URI builder; all others use
                // buildWithUrl.
                if (routerUrl.contains("home")) {
                    infoPage = Router.getInstance().buildWithUrlByFullUri(routerUrl);
                } else {
                    infoPage = Router.getInstance().buildWithUrl(routerUrl);
                }
            } else {
                infoPage = Router.getInstance().buildWithUrl(tab.getRouterUrl());
            }
            // An unresolved route still gets a DefaultFragment, which keeps fragments aligned with
            // tabs. Otherwise, a route whose URL contains ridecode stores this index as the
            // ride-code position, and the last such tab wins.
            if (infoPage == null || infoPage.getRouteClass() == null) {
                Logger.w("", "MainTabActivity", "initFragment", "找不到路由：" + Utils.checkRouteInfo(infoPage));
                Fragment fragmentPage = new DefaultFragment();
                mFragments.add(fragmentPage);
            } else {
                //获取乘车码的位置
                if (!TextUtils.isEmpty(infoPage.getRouteClass().url) && infoPage.getRouteClass().url.contains("ridecode")) {
                    //存放乘车码的位置
                    MainTabManager.setRideCodeTabPosition(i);
                }
                Fragment fragmentPage = Utils.getFragment(infoPage.getRouteClass().activityClass);
                Bundle bundle = new Bundle();//创建Bundle对象
                // Each query parameter of the resolved URI becomes a string argument. For example,
                // a URI ending in ?city=x gives the fragment the argument city=x.
                Map<String, String> params = Router.getInstance().parseQueryParams(infoPage.getUri());
                if (params != null && params.size() > 0) {
                    Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, String> entry = it.next();
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                }

                // The live index page also receives the city activity URL from MainTabModule under
                // the url key. This overrides any url query parameter copied above.
                if (infoPage.getUri().toString().equals("msx://m.torderix.com/live/index")) {
                    bundle.putString("url", MainTabModule.getCityActivityUrl());
                }
                fragmentPage.setArguments(bundle);
                mFragments.add(fragmentPage);
            }
        }
    }

    private void loadFragment() {
        // The offscreen limit of tabs-1 keeps every tab's fragment held by the pager. The
        // indicator is bound after the adapter so it sees the pages, and the pager then opens on
        // mGoToTab.
        mAdapter = new IndicatorFragmentAdapter(getSupportFragmentManager(), mTabs, mTabIndicator, mFragments);
        mViewPage.setAdapter(mAdapter);
        mViewPage.setOffscreenPageLimit(mTabs.size() - 1);

        // Each page change logs a trace event named by the tab_trace_manager string plus the
        // 1-based position (position 2 gives suffix 3), then broadcasts that tab's switch name.
        mViewPage.addOnPageChangeListener(new TabChangeListener((position) -> {

            CityManager.getCurrCityId();

            TraceManager.getInstance().onEvent(getString(R.string.tab_trace_manager) + (position + 1));
            //Tab切换回调
            EventBus.getDefault().post(new CommBizEvent("BWTTabSwith", mTabs.get(position).getSwitchName()));
        }));
        mTabIndicator.setViewPager(mViewPage);
        mTabIndicator.setTabObjects(mTabs);
        mTabIndicator.notifyDataSetChanged();
        mViewPage.setCurrentItem(mGoToTab);
    }

    @Override
    public void showOrHideDot(boolean isShow, int tabKey) {
    }

    @Override
    public void refreshTab() {
        // Creates new tab and fragment lists and rebuilds them from scratch, then hands both to
        // the existing adapter and indicator. The pager's offscreen limit and current item are not
        // reset here.
        mTabs = new ArrayList<>();
        mFragments = new ArrayList<>();
        initTabEntity();
        initFragment();

        mTabIndicator.setTabObjects(mTabs);
        mAdapter.setTabEntity(mTabs, mFragments);
        mTabIndicator.notifyDataSetChanged();
    }

    private void initCustomCityStyle() {
        // The presenter loads the module for every package except one specific package name, where
        // this step is skipped.
        if (!TextUtils.equals(getPackageName(), "cn.com.thit.wxmetro")) {
            if (mPresenter != null) {
                mPresenter.getModule();
            }
        }
    }

    @Override
    public String getPageTitle() {
        return "MainTab";
    }

    /**
     * Uses the given info, or the info stored in shared preferences when none is given. Nothing
     * happens if both are empty or a ticket dialog is already showing; otherwise a new dialog
     * replaces the old one and receives the info.
     */
    private void checkShowTorderixTicketDialog(String info) {
        if (TextUtils.isEmpty(info)) {
            info = SPUtil.getString(this, "sp_file_bwtonticket", "info");
        }
        if (TextUtils.isEmpty(info)) {
            return;
        }
        if (mTicketDialog != null && mTicketDialog.isShowing()) {
            return;
        }
        mTicketDialog = null;
        mTicketDialog = new TorderixTicketPopDialog(this);
        mTicketDialog.setCustomInfo(info);
    }

    /**
     * Checks for a new version and shows the update dialog when one exists, passing first along.
     * first is cleared after the first status callback, whatever the result.
     */
    private void checkUpdate() {
        UpdateManager.getInstance().checkVersion(MainTabActivity.this, false, new UpdateManager.UpdateCallback() {
            @Override
            public void checkPre() {

            }

            @Override
            public void checkEnd() {

            }

            @Override
            public void checkUpdateStatus(boolean updateStatus) {
                if (updateStatus) {
                    UpdateManager.getInstance().showUpdateDialog(MainTabActivity.this, false, first);
                }
                first = false;
            }
        });
    }

    @Override
    public void showCommandTextDialog(String title, String text, String url) {
        BwtAlertDialog dialog = new BwtAlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(text)
                .setButtons(getResources().getStringArray(R.array.hp_command_share_buttons), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the second button (index 1) opens the command URL through the
                        // router. The other button takes no action here.
                        if (which == 1) {
                            Router.getInstance().buildWithUrl(url).navigation(MainTabActivity.this);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReturnToForeground(BackToForegroundEvent event) {
        checkUpdate();
        if (mPresenter != null) {
            mPresenter.checkCommandUrl();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUnreadMsgCount(CommBizEvent event) {
        // Only the BWTTorderixTicket key is handled here. Empty content is ignored, so stored info is
        // not consulted on this path.
        if ("BWTTorderixTicket".equals(event.key)) {
            String info = event.content;
            if (!TextUtils.isEmpty(info)) {
                checkShowTorderixTicketDialog(info);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChangedEvent(final CityChangedEvent event) {
        if (event == null) {
            return;
        }

        // City ids at or below 86 open city selection instead of switching cities. Otherwise the
        // real-name route is chosen by whether the id is 3202, the id is stored, the module is
        // reloaded and the tabs are rebuilt. mAfterChangeCity is set so that onRestart posts the
        // after-change event.
        if (event.cityId <= 86) {
            Router.getInstance().buildWithName("BWTSelectCityPage").navigation(this);
            return;
        }

        if (event.cityId == 3202) {
            RouteConsts.setUrlRealName("BWTRealNameOpenPage");
        } else {
            RouteConsts.setUrlRealName("BWTAuthSelectPage");
        }
        MainTabManager.setCityId(event.cityId);
        mPresenter.getModule();
        mAfterChangeCity = true;
        refreshTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChangedEvent(CommBizEvent event) {
        // Turns a city-code notification into a CityChangedEvent. The content must parse as a JSON
        // object. A missing or non-numeric cityId falls back to 3202, and cityName defaults to
        // empty. The current city and the HTTP city id are updated before the shared handler runs,
        // which repeats the real-name route choice.
        if (TextUtils.equals(event.key, "kBWTChangeCityCodeNotification")) {
            JsonParser jsonParser = new JsonParser();
            JsonObject cityInfoJson = jsonParser.parse(event.content).getAsJsonObject();

            int cityId = 3202;
            try {
                cityId = Integer.parseInt(Utils.parseObjString(cityInfoJson, "cityId"));
            } catch (Exception e) {
            }
            if (cityId == 3202) {
                RouteConsts.setUrlRealName("BWTRealNameOpenPage");
            } else {
                RouteConsts.setUrlRealName("BWTAuthSelectPage");
            }
            String cityName = "";
            if (cityInfoJson.has("cityName")) {
                cityName = Utils.parseObjString(cityInfoJson, "cityName");
            }
            CityManager.setCurrentCity(cityId, cityName);
            HttpReqManager.getInstance().setCityId(cityId + "");

            onCityChangedEvent(new CityChangedEvent(cityId, cityName, "null"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For code 2005, a granted first permission closes the lack-permission dialog if one
        // exists. For code 400, a granted first permission opens the scan page. Only the first
        // entry of grantResults is checked.
        if (requestCode == 2005) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mPermissionDialog != null) {
                    mPermissionDialog.dismiss();
                }
            }
        } else if (requestCode == 400) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Router.getInstance().buildWithUrl("msx://m.torderix.com/scan/index")
                        .navigation(this);
            }
        }
    }

    @Override
    public void showLackPermission(String message) {
        // Single-button dialog whose button opens the app's system settings. It is kept in
        // mPermissionDialog so a later grant for code 2005 can dismiss it.
        mPermissionDialog = new BwtAlertDialog.Builder(this)
                .setMessage(message)
                .setButtons(new CharSequence[]{"确定"}, (dialog, which) -> {
                    JumpPermissionUtil.goToSetting(this);
                }).create();
        mPermissionDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideEvent(GuideShowEvent event) {
        mPresenter.showNCGuide(event, mTabIndicator);
    }

    private void checkPermission() {
        // The request runs at most once while the stored flag persists. The flag is written before
        // asking, so a denial or an interrupted request is not retried. Both callbacks are empty.
        boolean isCheckPermission = SPUtil.getBoolean(this,
                SP_HOME_PERMISSION_FILE, SP_HOME_PERMISSION_KEY, false);
        if (isCheckPermission) {
            return;
        }
        SPUtil.put(this, SP_HOME_PERMISSION_FILE,
                SP_HOME_PERMISSION_KEY, true);
        BwtPermissionUtil.requestPermission(this,
                new BwtPermissionUtil.IPermissionCallback() {
                    @Override
                    public void onGranted(List<String> data) {

                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                },
                StartUpManager.getPermissionArray());
    }

}
