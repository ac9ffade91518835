/*
 * Registers the base group's two routes: the web-browser activity at "/base/activity/web" and a
 * provider at "/base/service/name", both tagged with group "base".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velviria.almanac.base.WeatherServiceImpl;
import com.velviria.almanac.base.web.act.AlcWebBrowserActivity;

import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base/activity/web", RouteMeta.build(RouteType.ACTIVITY, AlcWebBrowserActivity.class, "/base/activity/web", "base", null, -1, Integer.MIN_VALUE));
    // This WeatherServiceImpl comes from com.velviria.almanac.base and is a different class from
    // the one the weather group registers.
    atlas.put("/base/service/name", RouteMeta.build(RouteType.PROVIDER, WeatherServiceImpl.class, "/base/service/name", "base", null, -1, Integer.MIN_VALUE));
  }
}
