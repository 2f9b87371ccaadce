/*
 * Reads the app config map from BwtAutoModuleRegister in init and pushes its values into
 * MainTabManager and ConstantsUtils: the city id, the local tab config, API domains and built H5
 * page addresses. It also keeps two page addresses, for the city activity and the live feed, as
 * static defaults that init or setLiveUrl can replace. init has to run before
 * MainTabManager.getTabs, which depends on the config it loads.
 */
package com.torderix.metro.tabindicator;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.mine.common.Util.ConstantsUtils;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;

import java.util.Map;

public class MainTabModule {
  private Context mContext;
  /**
   * Default page address, replaced in init when busiAppDomain is configured.
   */
  private static String ACTIVITY_DOMAIN = "https://static.tabs.example/wxmsx/trial-life-sc/trial-life.html";
  private static String LIVE_DOMAIN = "https://static.tabs.example/msx/static/news_bwt_lazyload/index.html";
  /**
   * Becomes true after setLiveUrl and from then on stops getFindUrl from appending the gid query.
   */
  private static boolean hasSetLive = false;
  public MainTabModule() {
  }

  public void init(Context context) {
    this.mContext = context;
    Map<String, String> configInfo = BwtAutoModuleRegister.getInstance().getConfig();
    ConstantsUtils.getInstance().setDebug(BwtAutoModuleRegister.debug);
    // A non-numeric id is ignored and leaves MainTabManager's city id unchanged; a missing one
    // sets CityManager's current city instead.
    String cityId = configInfo.get(new BwtConfigPath().appPath("appInfo").appPath("cityId").toString());
    if (!TextUtils.isEmpty(cityId)){
      try{
        MainTabManager.setCityId(Integer.parseInt(cityId));
      }catch (Exception e){
      }
    }else {
      MainTabManager.setCityId(CityManager.getCurrCityId());
    }

    // Loads the local tab config; without this call getTabs throws.
    MainTabManager.init(mContext);

    //设置接口网络地址
    String apiDomainUrl = configInfo.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("apiDomain").toString());
    String apiServerModulePath = configInfo.get(new BwtConfigPath().appPath("appInfo").appPath("apiH5ServerModulePath").toString());
    String apiH5ServerModulePath = configInfo.get(new BwtConfigPath().appPath("appInfo").appPath("apiH5ServerModulePath").toString());
    // String concatenation writes a missing part as the text null, so these three values are never
    // empty and their checks below always pass. The %1$s placeholder stays in the result for a
    // later String.format.
    String inviteUrl = apiDomainUrl+apiH5ServerModulePath + InviteUrl;
    String inviteUrlLink = apiDomainUrl+apiH5ServerModulePath + LinkUrl;
    String greenTravelUrl = apiDomainUrl+apiH5ServerModulePath+GreenTravelUrl ;
    String debugBusiApiDomainUrl = configInfo.get("appInfo/debug/busiApiDomain");
    String releaseBusiApiDomainUrl = configInfo.get("appInfo/release/busiApiDomain");

    if (!TextUtils.isEmpty(apiDomainUrl)) {
      ConstantsUtils.getInstance().setApiDomain(apiDomainUrl);
    }

    if (!TextUtils.isEmpty(apiServerModulePath)) {
      ConstantsUtils.getInstance().setApiServerPath(apiServerModulePath);
    }
    if(!TextUtils.isEmpty(apiH5ServerModulePath)){
      ConstantsUtils.getInstance().setApiH5ServerPath(apiH5ServerModulePath);
    }
    if(!TextUtils.isEmpty(inviteUrl)){
      ConstantsUtils.getInstance().setInviteUrl(inviteUrl);
    }
    if(!TextUtils.isEmpty(inviteUrlLink)){
      ConstantsUtils.getInstance().setInviteUrlLink(inviteUrlLink);
    }
    if (!TextUtils.isEmpty(greenTravelUrl)){
      ConstantsUtils.setGreenTravelUrl(greenTravelUrl);
    }

    if(!TextUtils.isEmpty(debugBusiApiDomainUrl)){
      ConstantsUtils.getInstance().setMineBusinessDebugUrl(debugBusiApiDomainUrl);
    }

    if (!TextUtils.isEmpty(releaseBusiApiDomainUrl)){
      ConstantsUtils.getInstance().setMineBusinessReleaseUrl(releaseBusiApiDomainUrl);
    }
    String cityActivityUrl = configInfo.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("busiAppDomain").toString());
    if(!TextUtils.isEmpty(cityActivityUrl)){
      setCityActivityDomain(cityActivityUrl);
    }

    // setLiveDomain appends the fixed page path straight after the domain with no separator added,
    // and a later setLiveUrl call overrides the result.
    String liveActivityUrl = configInfo.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("busiAppDomain").toString());
    if(!TextUtils.isEmpty(liveActivityUrl)){
      setLiveDomain(liveActivityUrl);
    }
  }

  private static void setLiveDomain(String url){
    LIVE_DOMAIN = url+"msx/static/news_bwt_lazyload/index.html";
  }

  public static void setLiveUrl(String url){
    hasSetLive = true;
    LIVE_DOMAIN = url;
  }

  /**
   * Example: with hasSetLive false and token abc, the result is LIVE_DOMAIN followed by ?gid=abc;
   * after setLiveUrl the token is not used.
   */
  public static String getFindUrl(String token){
    return hasSetLive ? LIVE_DOMAIN : LIVE_DOMAIN+"?gid="+token;
  }

  public static String getCityActivityUrl(){
    return ACTIVITY_DOMAIN;
  }

  private static void setCityActivityDomain(String url){
    ACTIVITY_DOMAIN = url;
  }

  private static final String InviteUrl = "invite/%1$s/invitePortol.html";
  private static final String LinkUrl = "invite/%1$s/invite.html";
  private static final String GreenTravelUrl  = "msx-v2/mileage/mileageWK.html";
}
