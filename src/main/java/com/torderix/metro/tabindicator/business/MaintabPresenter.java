/*
 * Presenter for the main tab screen: the activity passed in hosts every dialog, guide overlay,
 * permission request and navigation it starts. Several checks follow the same shape, first a local
 * gate (a saved flag, a date stamp or a guide status), then a dialog or overlay. Location results
 * and module results arrive asynchronously, through a location callback and an EventBus
 * subscription. The presenter registers on EventBus when constructed and unregisters in
 * detachView, which also clears the activity reference that the async callbacks test.
 */
package com.torderix.metro.tabindicator.business;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.torderix.maplocation.LocationCallBack;
import com.torderix.maplocation.TorderixLatLng;
import com.torderix.maplocation.TorderixLocation;
import com.torderix.metro.R;
import com.torderix.metro.base.BaseApplication;
import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.basebiz.api.entity.ModuleResult;
import com.torderix.metro.basebiz.event.ModuleParamsEvent;
import com.torderix.metro.city.entity.SupportCityDesc;
import com.torderix.metro.city.entity.SupportCityInfo;
import com.torderix.metro.homepage.common.api.bas.HomePageApi;
import com.torderix.metro.homepage.common.api.entity.bas.CommandUrl;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.event.CityChangedEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tabindicator.MainTabManager;
import com.torderix.metro.tabindicator.util.DataUtil;
import com.torderix.metro.tabindicator.widget.PageIndicator;
import com.torderix.metro.tools.ClipboardUtil;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.tools.ThreadUtil;
import com.torderix.metro.tools.TimeUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.metro.uikit.guide.BwtGuideView;
import com.torderix.metro.uikit.guide.GuideShowEvent;
import com.torderix.router.Router;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaintabPresenter extends MainTabContract.Presenter {

    /**
     * The activity is nulled in detachView, so callbacks that can fire after detaching check it
     * before use.
     */
    private Activity mContext;
    /**
     * Time of the last back press that showed the exit hint; starts at 0, so the first press
     * always shows the hint.
     */
    private long mBackPressTime;
    // TorderixLocation holds its callbacks weakly: the city check's own stays referenced here
    private LocationCallBack mCityCallBack;

    /**
     * 无锡的下载链接
     */
    public static final String DOWNLOAD_URL_HUAWEI_WUXI = "http://app.hicloud.com/app/C100006359";
    /**
     * 全国版下载链接
     */
    public static final String DOWNLOAD_URL_HUAWEI_QUANGUOBAN = "http://app.hicloud.com/app/C100076317";
    /**
     * 应用宝渠道链接 不带包名
     */
    public static final String DOWNLOAD_URL_YINGYONGBAO_NO_PKGNAME = "http://a.app.qq.com/o/simple.jsp?pkgname=";

    /**
     * Registering here pairs with the unregister in detachView; a presenter that is built but
     * never detached stays registered with EventBus.
     */
    public MaintabPresenter(Activity activity) {
        this.mContext = activity;
        EventBus.getDefault().register(this);
    }

    @Override
    public void attachView(MainTabContract.MainTabView view) {
        super.attachView(view);
        // The root warning appears only while the stored flag is true; it defaults to true, so it
        // shows until the user picks the second button.
        if (CommonUtil.isRoot() && SPUtil.getBoolean(mContext, "basebiz", "bwt_root_warn", true)) {
            new BwtAlertDialog.Builder(mContext)
                    .setMessage("您的手机已被ROOT，存在使用风险，请谨慎操作")
                    .setButtons(new CharSequence[]{"退出应用", "知道了，继续使用"}, (dialog, which) -> {
                        // Button 0 exits through the application helper, and button 1 stores false
                        // so the warning is never shown again. Any other dismissal leaves the flag
                        // as it was, so the warning returns on the next attach.
                        if (which==0) { //确定
                            BaseApplication.getINSTANCE().getHelper().exit();//退出应用
                        } else if (1==which) {//取消 不再提醒
                            SPUtil.put(mContext, "basebiz", "bwt_root_warn", false);
                        }
                    }).create().show();
        }
    }

    @Override
    public void checkPermission() {

    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
        mContext = null;
    }

    @Override
    public void checkCommandUrl() {
        // Runs on the UI thread after a 100 ms delay, and reads the clipboard there.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String clipContent = ClipboardUtil.getClipboardContent(mContext);

                //不能保证剪贴板的内容，一定是要解析的命令串，
                //因此这里加了个规则，用于判断剪贴板的内容的规则
                if(!TextUtils.isEmpty(clipContent) && clipContent.matches(".*€.*€.*")){
                    HomePageApi.parseCommandText(clipContent).subscribe(new Consumer<BaseResponse<CommandUrl>>() {
                        @Override
                        public void accept(BaseResponse<CommandUrl> commandUrlBaseResponse) throws Exception {
                            // The parse response arrives asynchronously, and the presenter may
                            // have been detached in the meantime.
                            if (mContext == null) {
                                return;
                            }
                            CommandUrl commandUrl = commandUrlBaseResponse.getResult();
                            if(commandUrl != null && !TextUtils.isEmpty(commandUrl.getUrl())){
                                // Clearing the clipboard before showing the dialog stops the next
                                // check from parsing the same command again.
                                ClipboardUtil.clearClipboardContent(mContext);
                                getView().showCommandTextDialog(commandUrl.getDigest(),commandUrl.getDes(),commandUrl.getUrl());
                            }
                        }
                    });
                }
            }
        }, 100); // 延迟0.1s
    }

    /**
     * 请求模块接口，获取 模块信息
     */
    @Override
    public void getModule() {
        // Pairs with onModuleParamsEvent, which acts only on events for this same page name.
        CommBizManager.getInstance().getModuleInfoByPageName(mContext, "BWTTabBar");
    }

    /**
     * Guides form a chain driven by GuideShowEvent. Order 2 highlights tab 1, and dismissing it
     * posts order 3, which highlights tab 2. Orders other than 2 and 3 are ignored, and nothing
     * happens when DataUtil reports the guides disabled.
     */
    @Override
    public void showNCGuide(GuideShowEvent event, PageIndicator mainTabIndicator) {
        if(!DataUtil.isShowNCGuide(mContext))
            return;
        switch (event.showOrder){
            case 2:
                // A false status for this key skips this step: the next guide's name and order + 1
                // are posted straight away, so the chain continues without an overlay.
                if(!DataUtil.getNCGuideStatus(mContext,event.guideKey)){
                    EventBus.getDefault().post(new GuideShowEvent(DataUtil.getNCNextGuideName(event.showOrder),event.showOrder + 1));
                }else{
                    ImageView skipIv = new ImageView(mContext);
                    skipIv.setImageResource(R.mipmap.ic_guide_nc_know);
                    skipIv.setOnClickListener(view -> DataUtil.saveNCGuideStatus(mContext, "guide_nc_live"));

                    TextView skipTv = createSkipTextView();
                    // If the indicator has no view at index 1, no overlay is built and the chain
                    // stops here.
                    View tabContentView = mainTabIndicator.getTabContentView(1);
                    if (tabContentView == null) return;

                    new  BwtGuideView.Builder(mContext)
                            .addTarget(tabContentView).setTargetPadding(-20)
                            .addImage(R.mipmap.ic_guide_nc_live, 5f, 7.8f, 0.8f, false)
                            .setMaskColor("#7F000000") //半透明效果
                            .setDuration(300,300)
                            .setDismissView(skipTv)//设置点击哪个view去除展示效果
                            .addFloatView(skipTv)
                            .addShowView(skipTv,150,80,9,1)
                            .setDismissView(skipIv)
                            .addFloatView(skipIv)
                            .addShowView(skipIv, 342, 132, 5,6)
                            .addShowcaseListener(new BwtGuideView.ShowcaseListener() {
                                @Override
                                public void onDisplay(BwtGuideView showcaseView) {

                                }

                                @Override
                                public void onDismiss(BwtGuideView showcaseView) {
                                    // Dismissing this step, by tapping either the skip text or the
                                    // image, advances the chain to order 3 with the
                                    // "guide_nc_mine" key.
                                    EventBus.getDefault().post(new GuideShowEvent("guide_nc_mine",3));
                                }
                            }).build().show();
                }
                break;
            case  3:
                // Unlike order 2, a false status here just returns, because nothing follows this
                // step.
                if(!DataUtil.getNCGuideStatus(mContext,event.guideKey))
                    return;
                ImageView skipIv = new ImageView(mContext);
                skipIv.setImageResource(R.mipmap.ic_guide_nc_know);
                skipIv.setOnClickListener(view -> {});

                TextView skipTv = createSkipTextView();
                View tabContentView = mainTabIndicator.getTabContentView(2);
                if (tabContentView == null) return;

                new  BwtGuideView.Builder(mContext)
                        .addTarget(tabContentView)
                        .addImage(R.mipmap.ic_guide_nc_mine, 5f, 8f,1.2f, false)
                        .setTargetPadding(-20)
                        .setDuration(300,300)
                        .setMaskColor("#7F000000") //半透明效果
                        .setDismissView(skipTv)//设置点击哪个view去除展示效果
                        .addFloatView(skipTv)
                        .addShowView(skipTv,150,80,9,1)
                        .setDismissView(skipIv)
                        .addFloatView(skipIv)
                        .addShowView(skipIv, 342, 132, 5,6)
                        .addShowcaseListener(new BwtGuideView.ShowcaseListener() {
                                @Override
                                public void onDisplay(BwtGuideView showcaseView) {

                                }

                                @Override
                                public void onDismiss(BwtGuideView showcaseView) {
                                    // Dismissing the final step marks "guide_nc_mine" as done,
                                    // which ends the chain.
                                    DataUtil.saveNCGuideStatus(mContext,"guide_nc_mine");
                                }
                        }).build().show();
                break;
        }
    }

    /**
     * Builds the white, centred "skip" label used by both guide steps. Tapping it saves all four
     * guide keys at once, so one skip marks the whole sequence as done.
     */
    private TextView createSkipTextView() {
        TextView skipTv = new TextView(mContext);
        skipTv.setTextSize(16);
        skipTv.setTextColor(Color.WHITE);
        skipTv.setText(mContext.getResources().getString(R.string.tab_skip));
        skipTv.setGravity(Gravity.CENTER);
        skipTv.setOnClickListener(view -> {
            DataUtil.saveNCGuideStatus(mContext,"guide_nc_station");
            DataUtil.saveNCGuideStatus(mContext,"guide_nc_time");
            DataUtil.saveNCGuideStatus(mContext,"guide_nc_live");
            DataUtil.saveNCGuideStatus(mContext,"guide_nc_mine");
        });
        return skipTv;
    }

    @Override
    public void showSwitchCityAlert(SupportCityInfo supportCityInfo) {

        // The switch prompt appears only for a city whose beta status is 0, and only when a
        // current city name is already set.
        if (supportCityInfo.getBetaStatus() == 0 && !StringUtil.isEmpty(CityManager.getCurrCityName())) {/* 如果是支持城市，建议切换 */
            String message = "您所选城市为“" + CityManager.getCurrCityName() + "”,\n"
                    + "是否切换到您当前所在城市“" + supportCityInfo.getCityName() + "”？";
            SpannableString spannableString = new SpannableString(message);
            // The target city name sits after the last opening quote. With a current city "北京" and
            // a target "上海", start points at "上" and the span covers two characters, colouring
            // only the target name blue.
            int start = message.lastIndexOf("“") + 1;
            spannableString.setSpan(new ForegroundColorSpan(0xFF489EFF), start, start + supportCityInfo.getCityName().length(), 0);
            new BwtAlertDialog.Builder(mContext)
                    .setMessage(spannableString)
                    .setButtons(new CharSequence[]{"取消", "切换"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Button 1 switches the city. It updates CityManager, sends the id to
                            // the HTTP layer as a string, then posts CityChangedEvent carrying the
                            // route URL. Button 0 does nothing.
                            if (which == 1) {/*切换城市*/
                                CityManager.setCurrentCity(supportCityInfo.getCityId(), supportCityInfo.getCityName());
                                HttpReqManager.getInstance().setCityId(supportCityInfo.getCityId() + "");
                                EventBus.getDefault().post(new CityChangedEvent(supportCityInfo.getCityId(), supportCityInfo.getCityName(),supportCityInfo.getRouteUrl()));
                            }
                        }
                    }).create().show();
        }
    }


    @Override
    public void remindInstallCustomApp(SupportCityDesc supportCityDesc) {
        //如果是该客户端支持的城市，则引导下载
        final String packageName = supportCityDesc.getAndroidBundelID();//包名
        // Whether the app is installed is checked once, when the dialog is built, and that value
        // sets both the button label and the action on tap.
        final boolean isAppInstalled = CommonUtil.isAppInstalled(mContext, packageName);//是否安装
        new BwtAlertDialog.Builder(mContext)
                .setMessage(supportCityDesc.getAppDesc())
                .setButtons(new CharSequence[]{"取消", isAppInstalled ? "立即打开" : "去下载"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 1) {
                            if (isAppInstalled) { /*已安装*/
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                // Opens a fixed launcher activity class inside the other package.
                                ComponentName cn = new ComponentName(packageName, "com.torderix.metro.lanuch.LanuchActivity");
                                intent.setComponent(cn);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                                // After starting the other app, the current activity is finished
                                // and System.exit(0) ends this whole process.
                                mContext.finish();
                                System.exit(0);
                            } else { /*未安装*/
                                /*默认跳转到应用宝的下载地址*/
                                String url = DOWNLOAD_URL_YINGYONGBAO_NO_PKGNAME + mContext.getPackageName();

                                /*
                                    如果是华为渠道，则跳转到华为应用市场：
                                    （1）无锡版：使用无锡的应用商店地址
                                    （2）其他版本：使用全国版的应用商店地址
                                */

                                if("huawei".equals(CommonUtil.getMetadata(mContext,"BUGLY_APP_CHANNEL"))){
                                    // Only when the channel metadata equals the checked literal
                                    // does one of the two store links replace the app-store URL
                                    // built from this app's own package name. The link chosen
                                    // depends on whether the target package equals this package
                                    // literal.
                                    if("cn.com.thit.wxmetro".equals(packageName))
                                        url = DOWNLOAD_URL_HUAWEI_WUXI;
                                    else
                                        url = DOWNLOAD_URL_HUAWEI_QUANGUOBAN;
                                }

                                CommonUtil.launchBrowser(mContext, url);/*去下载*/
                            }
                        }
                    }
                }).create().show();
    }

    @Override
    public void receLocationCity(String cityName){
        // The date is compared as a yyyy-MM-dd string, so the prompt is limited to one per
        // calendar day on the device clock.
        String cacheTime = SharePreference.getInstance().getLastShowSwitchCityDialogTime();
        String currentTime = TimeUtil.getCurrDate("yyyy-MM-dd");

        if (!StringUtil.isEmpty(cacheTime) && cacheTime.equals(currentTime)) {/*同一天内同一个定位定位只提示一次*/
            return;
        }
        // The date is stored before the city lookup, so a location with no matching city still
        // uses up the day's prompt.
        SharePreference.getInstance().setLastShowSwitchCityDialogTime(currentTime);

        // Uses the city package's DataUtil, not the tab DataUtil imported above.
        List<SupportCityInfo> cityInfoList = com.torderix.metro.city.utils.DataUtil.getCachedCityList(mContext);
        if (cityInfoList == null) {
            return;
        }
        SupportCityInfo supportCityInfo = null;
        for (SupportCityInfo cityInfo : cityInfoList) {
            // A located name matches either exactly or with a trailing "市" added to the cached
            // name: "无锡市" matches a cached "无锡". The first match in list order wins.
            if (cityName.equals(cityInfo.getCityName()) || (cityName.endsWith("市") && cityName.equals(cityInfo.getCityName() + "市"))) {
                supportCityInfo = cityInfo;
                break;
            }
        }

        if (supportCityInfo != null && !StringUtil.isEmpty(supportCityInfo.getCityName())) {
            // isShow 0 marks a city served by a separate app, so the user is sent to install or
            // open that app. Otherwise the switch dialog appears only when the matched id differs
            // from the current tab city id.
            if (supportCityInfo.isShow()== 0) {
                SupportCityDesc cityDesc = SupportCityDesc.parseJson(supportCityInfo.getCityDesc());
                if (cityDesc != null) {
                    remindInstallCustomApp(cityDesc);
                }
            } else if (supportCityInfo.getCityId() != MainTabManager.getCityId()) {
                showSwitchCityAlert(supportCityInfo);
            }
        }
    }

    @Override
    public void toNextPage(String url) {
        // Null or empty URLs and router names are ignored, so callers can pass unchecked values.
        if(TextUtils.isEmpty(url)){
            return;
        }
        Router.getInstance().buildWithUrl(url).navigation(mContext);
    }

    @Override
    public void toNextPageRouter(String routerName) {
        if(TextUtils.isEmpty(routerName)){
            return;
        }
        Router.getInstance().buildWithName(routerName).navigation(mContext);
    }

    @Override
    public void showDaLianGuide() {
        //判断特殊城市大连是否展示引导页
        if(!(2102==MainTabManager.getCityId() && MainTabManager.isNeedShowRideCodeGuide())){
            return;
        }
        // When DataUtil.isShowGuide is true, the guide activity is not opened.
        if(DataUtil.isShowGuide(mContext)){
            return;
        }
        Intent intent = new Intent(mContext,GuideActivity.class);
        // Request code 1001 identifies the guide's result in the activity's onActivityResult.
        mContext.startActivityForResult(intent, 1001);
        mContext.overridePendingTransition(R.anim.tab_anim_in, R.anim.tab_aim_out);
    }

    @Override
    public void checkScreenShotPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and above, both storage permissions are requested under code 2005. The
            // user's answer is delivered later to the activity's onRequestPermissionsResult, not
            // back to this method.
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 2005);
            int permission = PermissionChecker.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                if (PermissionChecker.PERMISSION_DENIED == permission) {//拒绝权限
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void checkCityChoose() {
        //判断是否当天提示过，如果提示过就不提示
        String cacheTime = SharePreference.getInstance().getLastShowSwitchCityDialogTime();
        String currentTime = TimeUtil.getCurrDate("yyyy-MM-dd");
        if (!StringUtil.isEmpty(cacheTime) && cacheTime.equals(currentTime)) {/*同一天内同一个定位定位只提示一次*/
            return;
        }
        //定位回调，判断是否需要切换城市
        TorderixLocation.getInstance(mContext).registerLocationCallBack(mCityCallBack = (TorderixLatLng info) -> {
            if(info!=null)
            receLocationCity(info.city);
        });
        // Location starts only after the callback is registered, so the first fix is not missed.
        TorderixLocation.getInstance(mContext).startLocation();
    }


    /**
     * 发送更新MSG信号 通知消息提醒页面
     */
    @Override
    public void refreshMsg() {
        // The event carries the name "BWTRefreshUnreadMsgCount" and an empty payload; subscribers
        // recount unread messages themselves.
        EventBus.getDefault().post(new CommBizEvent("BWTRefreshUnreadMsgCount", ""));
    }

    /**
     * 双击返回
     */
    @Override
    public void exitBy2Click() {
        // A second press counts only within 2000 ms. With the first press at 10000 ms, the hint
        // shows and the time is stored; a press at 11500 ms (1500 ≤ 2000) moves the task to the
        // back, while a press at 12500 ms shows the hint again.
        if ((System.currentTimeMillis() - mBackPressTime) > 2000) {
            getView().toastMessage("再按一次退出程序");
            mBackPressTime = System.currentTimeMillis();
        } else {
            // The task is moved to the back rather than finished, so the activity stays alive.
            mContext.moveTaskToBack(true);
        }
    }

    /**
     * 主线程中接受事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModuleParamsEvent(ModuleParamsEvent event) {
        // Module events for other pages are ignored.
        if (!"BWTTabBar".equals(event.pageUrl)) {
            return;
        }
        if (event.success) {
            // On success, the module result for this page is read through the same manager call
            // used in getModule, and its module list is saved for the tab bar.
            ModuleResult moduleResult = CommBizManager.getInstance().getModuleInfoByPageName(mContext, "BWTTabBar");
            MainTabManager.saveTabModule(mContext, moduleResult.getModuleInfos());
        }
    }
}
