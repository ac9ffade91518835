/*
 * Registers the settings activity at "/setting/act/main" and SettingServiceImpl as a provider at
 * "/setting/service/main", both in group "setting".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velviria.almanac.settings.SettingActivity;
import com.velviria.almanac.settings.SettingServiceImpl;

import java.util.Map;

/**
 * The class holds no fields. The two puts use different keys and do not depend on each other, so
 * their order does not matter.
 */
public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/setting/act/main", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/act/main", "setting", null, -1, Integer.MIN_VALUE));
    atlas.put("/setting/service/main", RouteMeta.build(RouteType.PROVIDER, SettingServiceImpl.class, "/setting/service/main", "setting", null, -1, Integer.MIN_VALUE));
  }
}
