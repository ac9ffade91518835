/*
 * Adds the health group to the caller's map: seven activities under "/health/act/" and one
 * provider at "/health/service/main". All eight entries use group "health" and the shared trailing
 * arguments null, -1 and Integer.MIN_VALUE. Each key equals its stored path.
 */
package com.alibaba.android.arouter.routes;

import health.service.HealthServiceImpl;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velviria.almanac.fateYunshi.activity.HealthActivity;
import com.velviria.almanac.fateYunshi.activity.HealthAddContactActivity;
import com.velviria.almanac.fateYunshi.activity.HealthContactActivity;
import com.velviria.almanac.fateYunshi.activity.HealthDetailActivity;
import com.velviria.almanac.fateYunshi.activity.HealthResultActivity;
import com.velviria.almanac.fateYunshi.activity.HealthSelectActivity;
import com.velviria.almanac.fateYunshi.activity.HealthTestActivity;

import java.util.Map;

/**
 * The class keeps no state. HealthServiceImpl comes from health.service, while the activities come
 * from the fateYunshi activity package.
 */
public class ARouter$$Group$$health implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/health/act/addcontact", RouteMeta.build(RouteType.ACTIVITY, HealthAddContactActivity.class, "/health/act/addcontact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/act/contact", RouteMeta.build(RouteType.ACTIVITY, HealthContactActivity.class, "/health/act/contact", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/act/detail", RouteMeta.build(RouteType.ACTIVITY, HealthDetailActivity.class, "/health/act/detail", "health", null, -1, Integer.MIN_VALUE));
    // HealthActivity is bound to "/health/act/main". Path words and class names do not always
    // match: "selected" maps to HealthSelectActivity and "testresult" to HealthResultActivity.
    atlas.put("/health/act/main", RouteMeta.build(RouteType.ACTIVITY, HealthActivity.class, "/health/act/main", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/act/selected", RouteMeta.build(RouteType.ACTIVITY, HealthSelectActivity.class, "/health/act/selected", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/act/test", RouteMeta.build(RouteType.ACTIVITY, HealthTestActivity.class, "/health/act/test", "health", null, -1, Integer.MIN_VALUE));
    atlas.put("/health/act/testresult", RouteMeta.build(RouteType.ACTIVITY, HealthResultActivity.class, "/health/act/testresult", "health", null, -1, Integer.MIN_VALUE));
    // This is the group's only PROVIDER route and the only entry here that names a service class
    // rather than an activity.
    atlas.put("/health/service/main", RouteMeta.build(RouteType.PROVIDER, HealthServiceImpl.class, "/health/service/main", "health", null, -1, Integer.MIN_VALUE));
  }
}
