/*
 * Adds the weather group: three activity routes and the WeatherServiceImpl provider from
 * com.velviria.almanac.weather, all under group "weather".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velviria.almanac.weather.WeatherServiceImpl;
import com.velviria.almanac.weather.activity.CityChoiceActivity;
import com.velviria.almanac.weather.activity.DriveLimitActivity;
import com.velviria.almanac.weather.activity.WeatherDetailActivity;

import java.util.Map;

public class ARouter$$Group$$weather implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/weather/act/citychoice", RouteMeta.build(RouteType.ACTIVITY, CityChoiceActivity.class, "/weather/act/citychoice", "weather", null, -1, Integer.MIN_VALUE));
    atlas.put("/weather/act/detail", RouteMeta.build(RouteType.ACTIVITY, WeatherDetailActivity.class, "/weather/act/detail", "weather", null, -1, Integer.MIN_VALUE));
    // The key keeps the capital in "driveLimit", while the stored path is
    // "/weather/act/drivelimit". A lookup in atlas therefore needs the mixed-case key.
    atlas.put("/weather/act/driveLimit", RouteMeta.build(RouteType.ACTIVITY, DriveLimitActivity.class, "/weather/act/drivelimit", "weather", null, -1, Integer.MIN_VALUE));
    // This is not the WeatherServiceImpl from com.velviria.almanac.base, which the base group
    // registers at "/base/service/name".
    atlas.put("/weather/service/main", RouteMeta.build(RouteType.PROVIDER, WeatherServiceImpl.class, "/weather/service/main", "weather", null, -1, Integer.MIN_VALUE));
  }
}
