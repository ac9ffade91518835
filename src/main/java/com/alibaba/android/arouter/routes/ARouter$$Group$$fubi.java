/*
 * Route table for the "fubi" group. loadInto puts FuBiServiceProvider into the router's map as a
 * provider under "/fubi/service/main", so requests for that path resolve to this class. A later
 * put for the same path would replace it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import com.velviria.callerel.FuBiServiceProvider;

/**
 * Registers the offering module's provider, which opens the shop and the talisman home.
 */
public class ARouter$$Group$$fubi implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/fubi/service/main", RouteMeta.build(RouteType.PROVIDER, FuBiServiceProvider.class, "/fubi/service/main", "fubi", null, -1, Integer.MIN_VALUE));
  }
}
