package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  /**
   * Registers the route groups of this module at Root level.
   *
   * @param routes Group classes by group name.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // This key must equal the group string in every meta of that class.
    routes.put("module_all", ARouter$$Group$$module_all.class);
  }
}
