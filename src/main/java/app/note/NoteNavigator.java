/*
 * Static entry points that build route requests to note-module screens, such as adding schedules
 * and notes, details, history, holidays, the main tabbed page and search, with extras keyed
 * ext_data_N. Six methods first check that the note service route is registered and silently
 * return if it is not. openScheduleHistory, openHolidayDetail, openNoteMain and openSchedule
 * navigate without that check. Several methods ignore their Context and call navigate() with no
 * argument.
 */
package app.note;

import android.app.Activity;
import android.content.Context;

import core.RouteBuilder;
import i3.RouteChecker;
import route.habit.SubscribeManager;

import java.io.Serializable;

/**
 * 备忘录（日程、便签）
 */

public final class NoteNavigator {

    /**
     * The note module counts as present only when this service route is registered. The check runs
     * on every call.
     */
    private static boolean isServiceEnabled() {
        return RouteChecker.hasRoute("/note/service/main");
    }

    public static void openAddSchedule(Context context) {
        if (!isServiceEnabled()) {
            return;
        }
        RouteBuilder.build("/note/act/addricheng").navigate();
    }

    public static void openAddScheduleWithMode(Context context, boolean byUser) {
        if (!isServiceEnabled()) {
            return;
        }
        // The extra key is the route path itself. The value is 1 when the user started the action
        // and 0 otherwise.
        RouteBuilder.build("/note/act/addricheng")
                .withInt("/note/act/addricheng", byUser ? 1 : 0)
                .navigate();
    }

    /**
     * As above, with the day (ext_data_2, in milliseconds) and the title (ext_data_3) the new
     * schedule starts from.
     */
    public static void openAddScheduleWithMode(Context context, boolean byUser, long date, String title) {
        if (!isServiceEnabled()) {
            return;
        }
        RouteBuilder.build("/note/act/addricheng")
                .withInt("/note/act/addricheng", byUser ? 1 : 0)
                .withLong("ext_data_2", date)
                .withString("ext_data_3", title)
                .navigate();
    }

    public static void openAddNote(Context context) {
        if (!isServiceEnabled()) {
            return;
        }
        RouteBuilder.build("/note/act/addbianqian").navigate();
    }

    /**
     * This method and the navigate(context) methods below pass their own context to navigate,
     * unlike the add and search methods.
     */
    public static void openNoteDetail(Activity activity, Serializable data, boolean fromService) {
        if (!isServiceEnabled()) {
            return;
        }
        RouteBuilder.build("/note/act/bianqiandetail")
                .withSerializable("ext_data_1", data)
                .withBoolean("ext_data_2", fromService)
                .navigate(activity);
    }

    public static void openScheduleHistory(Context context) {
        RouteBuilder.build("/note/act/richenghistroy").navigate(context);
    }

    public static void openHolidayDetail(Context context, Serializable data) {
        RouteBuilder.build("/note/act/jieridetail")
                .withSerializable("ext_data_1", data)
                .navigate(context);
    }

    /**
     * A type of 1, 2 or 3 selects a tab key, and 4 selects the subscriber tab only while
     * SubscribeManager reports it available. Any other value, or an unavailable subscriber tab,
     * opens the page with no tab extra.
     */
    public static void openNoteMain(Context context, int type) {
        RouteBuilder builder = RouteBuilder.build("/note/act/notemain");
        if (type == 1) {
            builder.withString("action_note_tab_type", "key_note_bianqian_fragment");
        } else if (type == 2) {
            builder.withString("action_note_tab_type", "key_note_renbera_fragment");
        } else if (type == 3) {
            builder.withString("action_note_tab_type", "key_note_festival_fragment");
        } else if (type == 4) {
            if (SubscribeManager.isAvailable()) {
                builder.withString("action_note_tab_type", "key_subscriber_fragment");
            }
        }
        builder.navigate(context);
    }

    /**
     * Four extras: the payload, a date in milliseconds, whether the schedule is new, and the
     * fromJiFang flag.
     */
    public static void openSchedule(Context context, Serializable data, long date, boolean isNewSchedule, boolean fromJiFang) {
        RouteBuilder.build("/note/act/renbera")
                .withSerializable("ext_data_1", data)
                .withLong("ext_data_2", date)
                .withBoolean("ext_data_3", isNewSchedule)
                .withBoolean("ext_data_4", fromJiFang)
                .navigate(context);
    }

    /**
     * The activity is not used, since navigation uses the no-argument form.
     */
    public static void openNoteSearch(Activity activity) {
        if (!isServiceEnabled()) {
            return;
        }
        RouteBuilder.build("/note/act/notesearch")
                .navigate();
    }
}
