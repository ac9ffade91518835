/*
 * Registers only HomeActivity, as an activity at "/home/act/main" in group "home".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velviria.almanac.main.HomeActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group has no provider, and the key equals the stored path.
    atlas.put("/home/act/main", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/home/act/main", "home", null, -1, Integer.MIN_VALUE));
  }
}
