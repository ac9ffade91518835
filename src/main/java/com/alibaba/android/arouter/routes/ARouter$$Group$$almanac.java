/*
 * Fills a caller-supplied route map with the almanac group: fifteen activity routes and one
 * provider route. Each entry is keyed by its path string and holds a RouteMeta with the route
 * type, target class, path and group "almanac". The method keeps no state of its own and only adds
 * to the map it is given. Every entry passes null for the parameter types, with -1 and
 * Integer.MIN_VALUE as the last two arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velviria.almanac.almanac.AlmanacServiceImpl;
import com.velviria.almanac.almanac.activity.FeiXingActivity;
import com.velviria.almanac.almanac.calravio.TabCardDetailActivity;
import com.velviria.almanac.almanac.calravio.YunshiContactsActivity;
import com.velviria.almanac.almanac.fes.FestDetailActivity;
import com.velviria.almanac.almanac.luopan.LuoFeiActivity;
import com.velviria.almanac.almanac.luopan.LuoPanBuyActivity;
import com.velviria.almanac.almanac.zeri.HuangliActivity;
import com.velviria.almanac.almanac.zeri.HunJiaAdditionalActivity;
import com.velviria.almanac.almanac.zeri.HunjiashuActivity;
import com.velviria.almanac.almanac.zeri.ZeRiMainActivity;
import com.velviria.almanac.almanac.zeri.ZeriCollectActivity;
import com.velviria.almanac.almanac.zeri.ZeriDateActivity;
import com.velviria.almanac.almanac.zeri.ZeriDetailActivity;
import com.velviria.almanac.almanac.zeri.ZeshiSpecialActivity;
import com.velviria.almanac.perpetualcalendar.activity.XingxiuDetailActivity;

import java.util.Map;

/**
 * The class name suffix, the group argument and the first path segment all read "almanac".
 */
public class ARouter$$Group$$almanac implements IRouteGroup {
  /**
   * Entries are written with Map.put, so any key already present in atlas is replaced rather than
   * kept. The caller owns the map and decides when this runs.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the mixed-case "buyCompassSkin", while the path inside the RouteMeta is all
    // lowercase. A lookup in atlas must use the mixed-case key, and the stored path will not equal
    // it.
    atlas.put("/almanac/activity/buyCompassSkin", RouteMeta.build(RouteType.ACTIVITY, LuoPanBuyActivity.class, "/almanac/activity/buycompassskin", "almanac", null, -1, Integer.MIN_VALUE));
    atlas.put("/almanac/activity/feixindetail", RouteMeta.build(RouteType.ACTIVITY, FeiXingActivity.class, "/almanac/activity/feixindetail", "almanac", null, -1, Integer.MIN_VALUE));
    atlas.put("/almanac/activity/fest", RouteMeta.build(RouteType.ACTIVITY, FestDetailActivity.class, "/almanac/activity/fest", "almanac", null, -1, Integer.MIN_VALUE));
    atlas.put("/almanac/activity/huangjiaaddition", RouteMeta.build(RouteType.ACTIVITY, HunJiaAdditionalActivity.class, "/almanac/activity/huangjiaaddition", "almanac", null, -1, Integer.MIN_VALUE));
    atlas.put("/almanac/activity/huangli", RouteMeta.build(RouteType.ACTIVITY, HuangliActivity.class, "/almanac/activity/huangli", "almanac", null, -1, Integer.MIN_VALUE));
    atlas.put("/almanac/activity/hunjiashu", RouteMeta.build(RouteType.ACTIVITY, HunjiashuActivity.class, "/almanac/activity/hunjiashu", "almanac", null, -1, Integer.MIN_VALUE));
    atlas.put("/almanac/activity/luofei", RouteMeta.build(RouteType.ACTIVITY, LuoFeiActivity.class, "/almanac/activity/luofei", "almanac", null, -1, Integer.MIN_VALUE));
    atlas.put("/almanac/activity/tabcarddetail", RouteMeta.build(RouteType.ACTIVITY, TabCardDetailActivity.class, "/almanac/activity/tabcarddetail", "almanac", null, -1, Integer.MIN_VALUE));
    // XingxiuDetailActivity, imported from the perpetualcalendar package, is also registered in
    // the calendar group as "/calendar/act/xingxiu", so one activity answers to two paths in two
    // groups.
    atlas.put("/almanac/activity/xingyao", RouteMeta.build(RouteType.ACTIVITY, XingxiuDetailActivity.class, "/almanac/activity/xingyao", "almanac", null, -1, Integer.MIN_VALUE));
    atlas.put("/almanac/activity/yunshi", RouteMeta.build(RouteType.ACTIVITY, YunshiContactsActivity.class, "/almanac/activity/yunshi", "almanac", null, -1, Integer.MIN_VALUE));
    atlas.put("/almanac/activity/zericollect", RouteMeta.build(RouteType.ACTIVITY, ZeriCollectActivity.class, "/almanac/activity/zericollect", "almanac", null, -1, Integer.MIN_VALUE));
    atlas.put("/almanac/activity/zeridate", RouteMeta.build(RouteType.ACTIVITY, ZeriDateActivity.class, "/almanac/activity/zeridate", "almanac", null, -1, Integer.MIN_VALUE));
    atlas.put("/almanac/activity/zeridetail", RouteMeta.build(RouteType.ACTIVITY, ZeriDetailActivity.class, "/almanac/activity/zeridetail", "almanac", null, -1, Integer.MIN_VALUE));
    atlas.put("/almanac/activity/zerimain", RouteMeta.build(RouteType.ACTIVITY, ZeRiMainActivity.class, "/almanac/activity/zerimain", "almanac", null, -1, Integer.MIN_VALUE));
    atlas.put("/almanac/activity/zeshispecial", RouteMeta.build(RouteType.ACTIVITY, ZeshiSpecialActivity.class, "/almanac/activity/zeshispecial", "almanac", null, -1, Integer.MIN_VALUE));
    // This is the group's only PROVIDER entry. It is
    // com.velviria.almanac.almanac.AlmanacServiceImpl, not the same-named class from
    // almanac.binding that the feature_module group registers.
    atlas.put("/almanac/service/main", RouteMeta.build(RouteType.PROVIDER, AlmanacServiceImpl.class, "/almanac/service/main", "almanac", null, -1, Integer.MIN_VALUE));
  }
}
