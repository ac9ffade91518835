/*
 * Fills the caller's map with the note group: eight activity routes under "/note/act/" and a
 * provider, NoteServiceProvider, at "/note/service/main". Every key matches its stored path, and
 * every entry uses group "note".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velviria.almanac.note.NotesMainActivity;
import com.velviria.almanac.note.NoteServiceProvider;
import com.velviria.almanac.note.activity.BianQianAddActivity;
import com.velviria.almanac.note.activity.BianQianDetailActivity;
import com.velviria.almanac.note.activity.JieRiActivity;
import com.velviria.almanac.note.activity.NotesSearchActivity;
import com.velviria.almanac.note.activity.RenbeRaHistroyActivity;
import com.velviria.almanac.note.activity.RenberaActivity;
import com.velviria.almanac.note.activity.RenberaAddActivity;

import java.util.Map;

/**
 * The class is stateless. It only puts into the map passed to loadInto, replacing any entry that
 * has the same key.
 */
public class ARouter$$Group$$note implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/note/act/addbianqian", RouteMeta.build(RouteType.ACTIVITY, BianQianAddActivity.class, "/note/act/addbianqian", "note", null, -1, Integer.MIN_VALUE));
    // The path "addricheng" routes to RenberaAddActivity, so the path word and the class name
    // differ; callers go by the path.
    atlas.put("/note/act/addricheng", RouteMeta.build(RouteType.ACTIVITY, RenberaAddActivity.class, "/note/act/addricheng", "note", null, -1, Integer.MIN_VALUE));
    atlas.put("/note/act/bianqiandetail", RouteMeta.build(RouteType.ACTIVITY, BianQianDetailActivity.class, "/note/act/bianqiandetail", "note", null, -1, Integer.MIN_VALUE));
    atlas.put("/note/act/jieridetail", RouteMeta.build(RouteType.ACTIVITY, JieRiActivity.class, "/note/act/jieridetail", "note", null, -1, Integer.MIN_VALUE));
    // NotesMainActivity sits in the note package itself, unlike the other activities here, which
    // come from note.activity.
    atlas.put("/note/act/notemain", RouteMeta.build(RouteType.ACTIVITY, NotesMainActivity.class, "/note/act/notemain", "note", null, -1, Integer.MIN_VALUE));
    atlas.put("/note/act/notesearch", RouteMeta.build(RouteType.ACTIVITY, NotesSearchActivity.class, "/note/act/notesearch", "note", null, -1, Integer.MIN_VALUE));
    // "/note/act/renbera" and "/note/act/richenghistroy" on the next line lead to two separate
    // classes, RenberaActivity and RenbeRaHistroyActivity.
    atlas.put("/note/act/renbera", RouteMeta.build(RouteType.ACTIVITY, RenberaActivity.class, "/note/act/renbera", "note", null, -1, Integer.MIN_VALUE));
    atlas.put("/note/act/richenghistroy", RouteMeta.build(RouteType.ACTIVITY, RenbeRaHistroyActivity.class, "/note/act/richenghistroy", "note", null, -1, Integer.MIN_VALUE));
    atlas.put("/note/service/main", RouteMeta.build(RouteType.PROVIDER, NoteServiceProvider.class, "/note/service/main", "note", null, -1, Integer.MIN_VALUE));
  }
}
