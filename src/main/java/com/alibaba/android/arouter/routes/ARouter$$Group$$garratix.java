package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import garratix.GarratixServiceProvider;

/**
 * Registers only the garratix provider, under a "module" segment rather than "service".
 */
public class ARouter$$Group$$garratix implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Provider at "/garratix/module/main", whose group "garratix" matches its first segment.
    atlas.put("/garratix/module/main", RouteMeta.build(RouteType.PROVIDER, GarratixServiceProvider.class, "/garratix/module/main", "garratix", null, -1, Integer.MIN_VALUE));
  }
}
