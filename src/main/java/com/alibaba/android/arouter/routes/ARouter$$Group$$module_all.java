/*
 * Supplies the route table for the group module_all. Its one method fills a map owned by the
 * caller, keyed by route path, with a RouteMeta for each path that binds it to an Activity class.
 * ARouter$$Root$$app registers this class under the group name module_all, which is how the router
 * reaches these entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torderix.msx.tyb.mvvm.view.activity.AboutUsActivity;
import com.torderix.msx.tyb.mvvm.view.activity.BankCardActivity;
import com.torderix.msx.tyb.mvvm.view.activity.HelpAndFeedbackActivity;
import com.torderix.msx.tyb.mvvm.view.activity.LostFoundActivity;
import com.torderix.msx.tyb.mvvm.view.activity.MessageActivity;
import com.torderix.msx.tyb.mvvm.view.activity.MyCollectActivity;
import com.torderix.msx.tyb.mvvm.view.activity.PayMethodManagerActivity;
import com.torderix.msx.tyb.mvvm.view.activity.PersonalInformationActivity;
import com.torderix.msx.tyb.mvvm.view.activity.QueryPriceActivity;
import com.torderix.msx.tyb.mvvm.view.activity.RealNameActivity;
import com.torderix.msx.tyb.mvvm.view.activity.SettingActivity;
import com.torderix.msx.tyb.mvvm.view.activity.ShareActivity;
import com.torderix.msx.tyb.mvvm.view.activity.StationListActivity;

import java.util.Map;

/**
 * Holds no state, so every call writes the same thirteen entries. A put under an existing key
 * replaces the old value, so loading twice leaves the same map contents.
 */
public class ARouter$$Group$$module_all implements IRouteGroup {
  /**
   * Finds route metas in terminal of Group level.
   *
   * @param atlas Reference of metas in Group level.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry is built the same way: ACTIVITY type, no parameter-type map (null), priority -1
    // and Integer.MIN_VALUE as the extra value. In the first six entries the key is upper case but
    // the stored path is lower case. For example, key /module_all/BANKCARDACTIVITY carries path
    // /module_all/bankcardactivity, so finding the entry depends on that exact key spelling.
    atlas.put("/module_all/BANKCARDACTIVITY", RouteMeta.build(RouteType.ACTIVITY, BankCardActivity.class, "/module_all/bankcardactivity", "module_all", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_all/MESSAGEACTIVITY", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/module_all/messageactivity", "module_all", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_all/MYCOLLECTACTIVITY", RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity.class, "/module_all/mycollectactivity", "module_all", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_all/PAYMETHODMANAGERACTIVITY", RouteMeta.build(RouteType.ACTIVITY, PayMethodManagerActivity.class, "/module_all/paymethodmanageractivity", "module_all", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_all/PERSONALINFORMATIONACTIVITY", RouteMeta.build(RouteType.ACTIVITY, PersonalInformationActivity.class, "/module_all/personalinformationactivity", "module_all", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_all/REALNAMEACTIVITY", RouteMeta.build(RouteType.ACTIVITY, RealNameActivity.class, "/module_all/realnameactivity", "module_all", null, -1, Integer.MIN_VALUE));
    // From here on, each key and its stored path are the same lower-case string. Some paths do not
    // match their class name: /module_all/invitation opens ShareActivity and
    // /module_all/pricecheck opens QueryPriceActivity.
    atlas.put("/module_all/aboutus", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/module_all/aboutus", "module_all", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_all/helperfeedback", RouteMeta.build(RouteType.ACTIVITY, HelpAndFeedbackActivity.class, "/module_all/helperfeedback", "module_all", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_all/invitation", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/module_all/invitation", "module_all", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_all/lostfound", RouteMeta.build(RouteType.ACTIVITY, LostFoundActivity.class, "/module_all/lostfound", "module_all", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_all/pricecheck", RouteMeta.build(RouteType.ACTIVITY, QueryPriceActivity.class, "/module_all/pricecheck", "module_all", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_all/settingactivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/module_all/settingactivity", "module_all", null, -1, Integer.MIN_VALUE));
    // The group string module_all in every entry matches the name the root uses to register this
    // class.
    atlas.put("/module_all/stationinfo", RouteMeta.build(RouteType.ACTIVITY, StationListActivity.class, "/module_all/stationinfo", "module_all", null, -1, Integer.MIN_VALUE));
  }
}
