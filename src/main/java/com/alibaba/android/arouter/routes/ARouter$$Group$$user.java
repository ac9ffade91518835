/*
 * Adds UserCenterActivity at "/user/act/main" and UserServiceProvider from the user.service
 * package at "/user/service/main", both in group "user".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velviria.almanac.user.activity.UserCenterActivity;

import java.util.Map;

import user.service.UserServiceProvider;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/act/main", RouteMeta.build(RouteType.ACTIVITY, UserCenterActivity.class, "/user/act/main", "user", null, -1, Integer.MIN_VALUE));
    // The provider class lives outside the com.velviria.almanac packages, unlike the activity
    // registered on the line above.
    atlas.put("/user/service/main", RouteMeta.build(RouteType.PROVIDER, UserServiceProvider.class, "/user/service/main", "user", null, -1, Integer.MIN_VALUE));
  }
}
