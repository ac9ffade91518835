/*
 * Route table for the "vip" group. loadInto puts VipServiceProvider into the router's map as a
 * provider under "/vip/service/main", so requests for that path resolve to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import vip.VipServiceProvider;

/**
 * Registers the VIP service, which opens the VIP purchase page.
 */
public class ARouter$$Group$$vip implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/vip/service/main", RouteMeta.build(RouteType.PROVIDER, VipServiceProvider.class, "/vip/service/main", "vip", null, -1, Integer.MIN_VALUE));
  }
}
