/*
 * Puts one provider route, "/discover/service/main", into the caller's map. It is backed by
 * DiscoveryService from the app.discover package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import app.discover.DiscoveryService;

public class ARouter$$Group$$discover implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the RouteMeta path are the same all-lowercase string.
    atlas.put("/discover/service/main", RouteMeta.build(RouteType.PROVIDER, DiscoveryService.class, "/discover/service/main", "discover", null, -1, Integer.MIN_VALUE));
  }
}
