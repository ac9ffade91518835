/*
 * Adds a single provider route, "/bazi/main", to the given map. Unlike most groups, its path has
 * no "service" segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import bazi.BaziProvider;

import java.util.Map;

public class ARouter$$Group$$bazi implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "bazi" matches the path's first segment.
    atlas.put("/bazi/main", RouteMeta.build(RouteType.PROVIDER, BaziProvider.class, "/bazi/main", "bazi", null, -1, Integer.MIN_VALUE));
  }
}
