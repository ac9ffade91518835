/*
 * Registers a single provider, WidgetModuleImpl, for group "widget"; the group has no activity
 * routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velviria.almanac.widget.WidgetModuleImpl;

import java.util.Map;

/**
 * The class keeps no state. Each loadInto call adds exactly one entry to the caller's map.
 */
public class ARouter$$Group$$widget implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This path uses a "module" segment like garratix, not "service".
    atlas.put("/widget/module/main", RouteMeta.build(RouteType.PROVIDER, WidgetModuleImpl.class, "/widget/module/main", "widget", null, -1, Integer.MIN_VALUE));
  }
}
