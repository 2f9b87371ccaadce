/*
 * Holds process-wide static state for the main tab bar: the active city id, an in-memory cache of
 * tab lists per city, the tab config loaded from local files, and flags for the ride-code guide,
 * screenshot listening and notice checks. init must run first, because getTabs throws
 * IllegalStateException while the config map is null and saveTabModule reads that map directly.
 * getTabs resolves the current city's tabs in this order: the cache, then tabs stored by DataUtil
 * (merged with local default icons and size), then the local config. saveTabModule turns server
 * ModuleInfo items into TabBean objects, fills gaps from the local config at the same index, and
 * stores them through DataUtil.
 */
package com.torderix.metro.tabindicator;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.R;
import com.torderix.metro.basebiz.api.entity.ModuleInfo;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.tabindicator.util.DataUtil;
import com.torderix.metro.tabindicator.util.ScreenShotListenManager;
import com.torderix.metro.tabindicator.util.TabConfigUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MainTabManager {
    /**
     * Acts as the unset marker for getCityId, so even an explicit setCityId with this same value
     * makes getCityId return CityManager's current city.
     */
    private static int cityId = 3202;
    /**
     * Cache of resolved tab lists by city id. Only getTabs writes it, and only for tabs that came
     * from DataUtil, so a list saved later by saveTabModule is not seen for a city already cached
     * here.
     */
    private static Map<Integer/** cityid **/,List<TabBean>> sTabMap= new HashMap<>();
    /**
     * Local tab config by city id, null until init; the entry under key 0 is the fallback list
     * getTabs uses when a city has no config.
     */
    private static Map<Integer,List<TabBean>> sTabConfigMap;

    private static int mRideCodeTabPosition = -1;

    private static boolean needShowRideCodeGuide = false;

    private static boolean enableScreenShotListenr = true;

    private static boolean enableGetNotice = true;

    private static ScreenShotListenManager mScreenShotListener;

    private static boolean isCustomTab = false;

    private Disposable mDisposable;

    public static int getCityId() {
        if (cityId == 3202){
            //仍是默认值时，取当前城市ID
            return CityManager.getCurrCityId();
        }
        return cityId;
    }

    public static void setCityId(int cityId) {
        MainTabManager.cityId = cityId;
    }

    public static int getRideCodeTabPosition() {
        return mRideCodeTabPosition;
    }

    public static void setRideCodeTabPosition(int rideCodeTabPosition) {
        mRideCodeTabPosition = rideCodeTabPosition;
    }

    public static boolean isNeedShowRideCodeGuide() {
        return needShowRideCodeGuide;
    }

    public static void setNeedShowRideCodeGuide(boolean needShowRideCodeGuide) {
        MainTabManager.needShowRideCodeGuide = needShowRideCodeGuide;
    }

    public static boolean isEnableScreenShotListenr() {
        return enableScreenShotListenr;
    }

    public static void setEnableScreenShotListenr(boolean enableScreenShotListenr) {
        MainTabManager.enableScreenShotListenr = enableScreenShotListenr;
    }

    public static boolean isEnableGetNotice() {
        return enableGetNotice;
    }

    /**
     * 开启/关闭检测新的公告
     */
    public static void setEnableGetNotice(boolean enableGetNotice) {
        MainTabManager.enableGetNotice = enableGetNotice;
    }

    public static boolean isCustomTab() {
        return isCustomTab;
    }

    public static void setCustomTab(boolean customTab) {
        isCustomTab = customTab;
    }
    /**
     * Replaces the config map on each call but leaves the sTabMap cache as it is.
     */
    public static void init(Context context){
        sTabConfigMap = TabConfigUtil.readTabConfig(context);
    }

    /**
     * Returns the cached list when it is non-empty; otherwise lists from DataUtil are merged with
     * the local config by index and cached. Example: 3 stored tabs and 2 config entries give tabs
     * 0 and 1 the config's default icons and isBig, while tab 2 gets the home icons and keeps its
     * own isBig.
     */
    public static List<TabBean> getTabs(Context context){
        if (sTabConfigMap == null){
            throw new IllegalStateException("please call init method first!");
        }
        List<TabBean> tabBeans = sTabMap.get(getCityId());
        List<TabBean> tabBeanList = sTabConfigMap.get(getCityId());
        if (tabBeans == null ||tabBeans.isEmpty()){
            tabBeans = DataUtil.getTabBeans(context, getCityId());
            if (tabBeans!= null && tabBeans.isEmpty() == false){
                //把本地配置的默认图标和isBig设置进去
                for (int i = 0; i < tabBeans.size(); i++) {
                    if (tabBeanList != null && i<tabBeanList.size()){
                        tabBeans.get(i).setDefaultIconSel(tabBeanList.get(i).getDefaultIconSel());
                        tabBeans.get(i).setDefaultIconUnsel(tabBeanList.get(i).getDefaultIconUnsel());
                        tabBeans.get(i).setBig(tabBeanList.get(i).isBig());
                    }else {
                        //为空要设置个默认值进去
                        tabBeans.get(i).setDefaultIconSel(R.mipmap.tab_ic_tab_home_sel);
                        tabBeans.get(i).setDefaultIconUnsel(R.mipmap.tab_ic_tab_home_un);
                    }
                }

                sTabMap.put(getCityId(), tabBeans);
            }else {
                if (tabBeanList == null||tabBeanList.isEmpty()){
                    tabBeans = sTabConfigMap.get(0);
                }
                if (tabBeans == null){
                    tabBeans = tabBeanList == null ? new ArrayList<TabBean>() : tabBeanList;
                }
            }
        }
        return tabBeans;
    }

    /**
     * 把服务端返回的模块信息转换为TabBean并保存
     */
    public static void saveTabModule(Context context,List<ModuleInfo> list){
        int cityId = getCityId();
        List<TabBean> tabBeans = new ArrayList<>();
        // Read before the empty check, so this throws NullPointerException if init has not run,
        // even for an empty server list.
        List<TabBean> tabBeanList = sTabConfigMap.get(cityId);
        // An empty or null server list returns without writing, so previously stored tabs stay in
        // place.
        if (list == null || list.isEmpty()) return;
        // Declared outside the loop, reset to false for each tab and only set when the JSON has
        // "isBig", so a tab without the key is not big: flags [true, missing] give [true, false].
        boolean isBig = false;
        for (int i = 0; i < list.size(); i++) {
            isBig = false;
            TabBean tabBean = null;
            // Local config is matched to server items by position only; items past the end of the
            // config get no local fallback.
            if (tabBeanList != null && i<tabBeanList.size()){
                tabBean = tabBeanList.get(i);
            }
            ModuleInfo moduleInfo = list.get(i);
            String description = moduleInfo.getRemark();
            String name = moduleInfo.getModule_name();
            String path = moduleInfo.getModule_url();
            String switchName = "";
            String iconSel = "";
            String iconUnsel = "";
            String colorSel = "";
            String colorUnsel = "";

            try {
                // The remark holds the tab's style as JSON. getString throws JSONException when a
                // key is missing, so the handler below runs with whatever was read before the
                // throw. For example, if selectColor is absent, iconSel, iconUnsel and isBig from
                // the JSON are kept and both colors fall back to the local entry when one exists.
                if (!TextUtils.isEmpty(description)){
                    JSONObject jsonObject = new JSONObject(description);
                    switchName = "";
                    iconSel = jsonObject.getString("selectImg");
                    iconUnsel = jsonObject.getString("unSelectImg");
                    if (jsonObject.has("isBig")){
                        isBig = jsonObject.getBoolean("isBig");
                    }
                    colorSel = "#"+jsonObject.getString("selectColor");
                    colorUnsel = "#"+jsonObject.getString("unSelectColor");
                    // switchName is never taken from the JSON, so it comes from the local entry,
                    // or stays empty without one.
                    if (tabBean != null){
                        //switchName使用本地配置
                        if (TextUtils.isEmpty(switchName)) switchName = tabBean.getSwitchName();
                        //下面为空的话就用默认的，不为空的话就是用服务端返回的资源地址
                        if (TextUtils.isEmpty(iconSel)){
                            iconSel = tabBean.getIconSel();
                        }
                        if (TextUtils.isEmpty(iconUnsel)){
                            iconUnsel = tabBean.getIconUnsel();
                        }
                        if (TextUtils.isEmpty(colorSel)){
                            colorSel = tabBean.getColorSel();
                        }
                        if (TextUtils.isEmpty(colorUnsel)){
                            colorUnsel = tabBean.getColorUnsel();
                        }
                    }
                }else {
                    if (tabBean != null){
                        //switchName使用本地配置
                        switchName = TextUtils.isEmpty(switchName) ? tabBean.getSwitchName() : switchName;
                        //下面为空的话就用默认的，不为空的话就是用服务端返回的资源地址
                        iconSel = TextUtils.isEmpty(iconSel) ? tabBean.getIconSel() : iconSel;
                        iconUnsel = TextUtils.isEmpty(iconUnsel) ? tabBean.getIconUnsel() : iconUnsel;
                        colorSel = TextUtils.isEmpty(colorSel) ? tabBean.getColorSel() : colorSel;
                        colorUnsel = TextUtils.isEmpty(colorUnsel) ? tabBean.getColorUnsel() : colorUnsel;
                    }else {
                        switchName = "";
                        iconSel = "";
                        iconUnsel = "";
                        colorSel = "";
                        colorUnsel = "";
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (tabBean != null){
                    //switchName使用本地配置
                    switchName = TextUtils.isEmpty(switchName) ? tabBean.getSwitchName() : switchName;
                    //下面为空的话就用默认的，不为空的话就是用服务端返回的资源地址
                    iconSel = TextUtils.isEmpty(iconSel) ? tabBean.getIconSel() : iconSel;
                    iconUnsel = TextUtils.isEmpty(iconUnsel) ? tabBean.getIconUnsel() : iconUnsel;
                    colorSel = TextUtils.isEmpty(colorSel) ? tabBean.getColorSel() : colorSel;
                    colorUnsel = TextUtils.isEmpty(colorUnsel) ? tabBean.getColorUnsel() : colorUnsel;
                }else {
                    switchName = "";
                    colorUnsel = "";
                }
            }finally {
                name = TextUtils.isEmpty(name) ? "未知" : name;
                path = TextUtils.isEmpty(path) ? "" : path;
                tabBeans.add(new TabBean(switchName, name, path, iconSel, iconUnsel, colorSel, colorUnsel,isBig));
            }
        }
        if (tabBeans.isEmpty()) return;
        // Stored under the current city; getTabs reads it only when its cache holds no non-empty
        // list for that city.
        DataUtil.saveTabBeans(context, tabBeans, getCityId());
    }
    /**
     * Must be called before startScreenShotListener and stopScreenShotListener, which do nothing
     * while the listener is null. Each detected screenshot posts a CommBizEvent named ScreenShot
     * with an empty payload on the default EventBus.
     */
    public static void initScreenShot(Context context){
        mScreenShotListener = ScreenShotListenManager.newInstance(context);
        mScreenShotListener.setListener(shot->{
            EventBus.getDefault().post(new CommBizEvent("ScreenShot",""));
        });
    }

    public static void startScreenShotListener(){
        if (mScreenShotListener != null) mScreenShotListener.startListen();
    }

    public static void stopScreenShotListener(){
        if (mScreenShotListener != null) mScreenShotListener.stopListen();
    }

}
