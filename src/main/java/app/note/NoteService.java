/*
 * Static facade that forwards each call to the note service held by AppServices. Every method
 * first checks that the note service route is registered. When it is not, queries return null,
 * getNoteText returns an empty string and the void methods do nothing, so callers must handle both
 * null and the no-op case. Availability is checked on every call rather than cached.
 */
package app.note;

import android.content.Context;
import android.content.Intent;

import com.velviria.almanac.modelnterface.constant.CommonData;

import services.AppServices;
import i3.RouteChecker;
import selection.FootballItem;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/**
 * 日程提醒管理服务
 */

public final class NoteService {

    private static boolean isServiceAvailable() {
        return RouteChecker.hasRoute("/note/service/main");
    }

    /**
     * 注册日历监听事件
     */
    public static void registerListener(FootballItem l) {
        if (!isServiceAvailable()) {
            return;
        }
        AppServices.getInstance().getNoteService().addListener(l);
    }

    /**
     * 取消注册日历监听事件
     */
    public static void unregisterListener(FootballItem l) {
        if (!isServiceAvailable()) {
            return;
        }
        AppServices.getInstance().getNoteService().removeListener(l);
    }


    /**
     * 查询日历事件（指定日历）
     *
     * @param calendar 需要查询的日历
     * @return 返回对应日历的数据
     */
    public static <T extends Serializable> T loadCalendarData(Context context, Calendar calendar) {
        if (!isServiceAvailable()) {
            return null;
        }
        return AppServices.getInstance().getNoteService().getCachedNote(context, calendar);
    }

    /**
     * Returns null, not an empty set, when the service is absent.
     */
    public static HashSet<String> getTagSet() {
        if (!isServiceAvailable()) {
            return null;
        }
        return AppServices.getInstance().getNoteService().getSelectedKeys();
    }

    /**
     * Returns null when the service is absent, so the result must be checked before starting an
     * activity with it.
     */
    public static Intent getNoteIntent(Context context, CommonData.YueLiEnum.NoteType noteType) {
        if (!isServiceAvailable()) {
            return null;
        }
        return AppServices.getInstance().getNoteService().createNoteIntent(context, noteType);
    }

    /**
     * Returns an untyped Object from the service's loadNote, or null when the service is absent.
     */
    public static Object getNoteFragment(Context context) {
        if (!isServiceAvailable()) {
            return null;
        }
        return AppServices.getInstance().getNoteService().loadNote(context);
    }

    /**
     * 查询便签、日程、纪念日、生日、假日
     *
     * @param calendar 日历
     * @return 返回对应日历的数据
     */
    public static <T extends Serializable> T queryEvents(Context context, Calendar calendar) {
        if (!isServiceAvailable()) {
            return null;
        }
        return AppServices.getInstance().getNoteService().getNoteForDate(context, calendar);
    }

    /**
     * 便签/日程/节日主页面
     */
    public static Class<?> getNoteActivityClass() {
        // Returns null when the module is absent, so it must be checked before building an Intent
        // from it.
        if (!isServiceAvailable()) {
            return null;
        }
        return AppServices.getInstance().getNoteService().getNoteClass();
    }

    public static Object queryNote(String noteId) {
        if (!isServiceAvailable()) {
            return null;
        }
        return AppServices.getInstance().getNoteService().loadNoteByKey(noteId);
    }

    /**
     * start and end are passed on unchanged. The result is null when the service is absent.
     */
    public static List<?> getNotesInRange(int start, int end) {
        if (!isServiceAvailable()) {
            return null;
        }
        return AppServices.getInstance().getNoteService().getNotesInRange(start, end);
    }

    /**
     * Forwards to the service's getNoteType. This is the only query here that falls back to ""
     * instead of null.
     */
    public static String getNoteText(String noteId) {
        if (!isServiceAvailable()) {
            return "";
        }
        return AppServices.getInstance().getNoteService().getNoteType(noteId);
    }

    /**
     * 保存便签内容
     *
     * @param notes 便签列表
     */
    public static void saveNotes(List<? extends Serializable> notes) {
        if (!isServiceAvailable()) {
            return;
        }
        AppServices.getInstance().getNoteService().saveList(notes);
    }

    public static void refreshNotes() {
        if (!isServiceAvailable()) {
            return;
        }
        AppServices.getInstance().getNoteService().refresh();
    }
}
