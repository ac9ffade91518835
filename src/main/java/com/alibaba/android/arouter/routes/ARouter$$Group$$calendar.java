/*
 * Adds the calendar group's eight routes to the caller's map: seven activities under
 * "/calendar/act/" and one provider at "/calendar/service/main". Every entry sets the group to
 * "calendar", matching the first path segment and the class suffix. Each key equals its stored
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velviria.almanac.perpetualcalendar.activity.CardDetailLvActivity;
import com.velviria.almanac.perpetualcalendar.activity.CardsManageActivity;
import com.velviria.almanac.perpetualcalendar.activity.FootballMoreActivity;
import com.velviria.almanac.perpetualcalendar.activity.JokeMoreAcitity;
import com.velviria.almanac.perpetualcalendar.activity.OrderActivity;
import com.velviria.almanac.perpetualcalendar.activity.ShichenDetailActivity;
import com.velviria.almanac.perpetualcalendar.activity.XingxiuDetailActivity;
import com.velviria.almanac.perpetualcalendar.CalendarServiceProvider;

import java.util.Map;

/**
 * The class holds no fields, and each call to loadInto only puts into the map it receives.
 */
public class ARouter$$Group$$calendar implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/calendar/act/carddetaillv", RouteMeta.build(RouteType.ACTIVITY, CardDetailLvActivity.class, "/calendar/act/carddetaillv", "calendar", null, -1, Integer.MIN_VALUE));
    atlas.put("/calendar/act/cardsmanager", RouteMeta.build(RouteType.ACTIVITY, CardsManageActivity.class, "/calendar/act/cardsmanager", "calendar", null, -1, Integer.MIN_VALUE));
    atlas.put("/calendar/act/football", RouteMeta.build(RouteType.ACTIVITY, FootballMoreActivity.class, "/calendar/act/football", "calendar", null, -1, Integer.MIN_VALUE));
    atlas.put("/calendar/act/jokemore", RouteMeta.build(RouteType.ACTIVITY, JokeMoreAcitity.class, "/calendar/act/jokemore", "calendar", null, -1, Integer.MIN_VALUE));
    atlas.put("/calendar/act/order", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/calendar/act/order", "calendar", null, -1, Integer.MIN_VALUE));
    atlas.put("/calendar/act/shichendetail", RouteMeta.build(RouteType.ACTIVITY, ShichenDetailActivity.class, "/calendar/act/shichendetail", "calendar", null, -1, Integer.MIN_VALUE));
    // The same XingxiuDetailActivity is also reachable as "/almanac/activity/xingyao" in the
    // almanac group, so both paths resolve to one class.
    atlas.put("/calendar/act/xingxiu", RouteMeta.build(RouteType.ACTIVITY, XingxiuDetailActivity.class, "/calendar/act/xingxiu", "calendar", null, -1, Integer.MIN_VALUE));
    // CalendarServiceProvider is the group's only PROVIDER entry. Activities here use the "act"
    // segment, whereas the almanac group uses "activity".
    atlas.put("/calendar/service/main", RouteMeta.build(RouteType.PROVIDER, CalendarServiceProvider.class, "/calendar/service/main", "calendar", null, -1, Integer.MIN_VALUE));
  }
}
