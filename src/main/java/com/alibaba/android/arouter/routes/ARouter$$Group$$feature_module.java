/*
 * Registers a provider at "/feature_module/service/main" using AlmanacServiceImpl from the
 * almanac.binding package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import almanac.binding.AlmanacServiceImpl;

import java.util.Map;

public class ARouter$$Group$$feature_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is not com.velviria.almanac.almanac.AlmanacServiceImpl, which the almanac group
    // registers at "/almanac/service/main"; the two classes share only a simple name.
    atlas.put("/feature_module/service/main", RouteMeta.build(RouteType.PROVIDER, AlmanacServiceImpl.class, "/feature_module/service/main", "feature_module", null, -1, Integer.MIN_VALUE));
  }
}
