/*
 * Registers one provider, DailyMainServiceImpl, at "/daily/service/main" in group "daily". The
 * group has no activity routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velviria.almanac.daily.DailyMainServiceImpl;

import java.util.Map;

public class ARouter$$Group$$daily implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Because Map.put is used, an existing "/daily/service/main" key in atlas is replaced.
    atlas.put("/daily/service/main", RouteMeta.build(RouteType.PROVIDER, DailyMainServiceImpl.class, "/daily/service/main", "daily", null, -1, Integer.MIN_VALUE));
  }
}
