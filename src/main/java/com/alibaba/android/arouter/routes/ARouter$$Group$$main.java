/*
 * Adds one provider route, "/main/service/main", backed by MainRouteService, to the given map
 * under group "main".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velviria.almanac.main.MainRouteService;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name and the first and last path segments all read "main".
    atlas.put("/main/service/main", RouteMeta.build(RouteType.PROVIDER, MainRouteService.class, "/main/service/main", "main", null, -1, Integer.MIN_VALUE));
  }
}
