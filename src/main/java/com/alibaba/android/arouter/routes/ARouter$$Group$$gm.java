/*
 * Adds two gm routes, an activity and a provider, whose paths carry an extra "app" segment after
 * the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.GmServiceProvider;
import oms.mmc.fortunetelling.gmpay.eightcharacters.zwz.todayvoice.TodayVoiceActivity;

public class ARouter$$Group$$gm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both the key and the stored path are "/gm/app/act/toady", so a caller must use that exact
    // spelling.
    atlas.put("/gm/app/act/toady", RouteMeta.build(RouteType.ACTIVITY, TodayVoiceActivity.class, "/gm/app/act/toady", "gm", null, -1, Integer.MIN_VALUE));
    // GmServiceProvider comes from a different package than TodayVoiceActivity, yet both belong to
    // group "gm".
    atlas.put("/gm/app/service/main", RouteMeta.build(RouteType.PROVIDER, GmServiceProvider.class, "/gm/app/service/main", "gm", null, -1, Integer.MIN_VALUE));
  }
}
