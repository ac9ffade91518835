/*
 * Static helpers that open almanac screens by route path. Each one builds a route with
 * RouteBuilder, puts its arguments under positional keys such as "ext_data" and "ext_data_1", and
 * then navigates. The target screen has to read each argument under the same key and with the same
 * type, so changing a key or a put method here needs a matching change there. The detail page and
 * the yunshi page switch to result-returning navigation with request code 598 when they are given
 * an Activity, so the caller can match that code when the result comes back.
 */
package almanac.navigation;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.velviria.alg.lunar.Lunar;

import app.navigation.AppNavigator;

import core.RouteBuilder;

import java.io.Serializable;
import java.util.Calendar;

public final class AlmanacJumper {
    public static void openDetail(Context context, long almanacId, String title) {
        // Only an Activity can receive a result, so any other Context falls back to openWebWithId,
        // which carries no request code.
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            // 598: 请求码
            AppNavigator.openWebForResult(act, title, almanacId, 598);
        } else {
            AppNavigator.openWebWithId(title, almanacId);
        }
    }

    /**
     * Unlike most helpers here, this one navigates without a Context; the time goes under
     * "ext_data" as a long.
     */
    public static void openFeixinDetail(long time) {
        RouteBuilder.build("/almanac/activity/feixindetail")
                .withLong("ext_data", time)
                .navigate();
    }

    public static void openFest(Context context, Calendar date, String[] almanacAdType) {
        RouteBuilder.build("/almanac/activity/fest")
                .withSerializable("ext_data", date)
                .withStringArray("ext_data_1", almanacAdType)
                .navigate(context);
    }

    public static void openHuangli(Context context, long time) {
        RouteBuilder.build("/almanac/activity/huangli")
                .withLong("ext_data", time)
                .navigate(context);
    }

    /**
     * All three values are longs and travel under "ext_data", "ext_data_1" and "ext_data_2" in
     * argument order, so swapping two arguments silently swaps what the screen receives.
     */
    public static void openHuangjiaAddition(Context context, long benginTime, long interval, long unit) {
        RouteBuilder.build("/almanac/activity/huangjiaaddition")
                .withLong("ext_data", benginTime)
                .withLong("ext_data_1", interval)
                .withLong("ext_data_2", unit)
                .navigate(context);
    }

    /**
     * The five values go under "ext_data_1" to "ext_data_5", and "ext_data" itself is not set. The
     * Lunar goes through withSerializable, so it must be Serializable.
     */
    public static void openHunjiaShu(Context context, String hunjiashuTelType,
                                     String hunjiashuContent, long endhunTimeString,
                                     long maleBirthdayString, Lunar femaleBirthdayString) {
        RouteBuilder.build("/almanac/activity/hunjiashu")
                .withString("ext_data_1", hunjiashuTelType)
                .withString("ext_data_2", hunjiashuContent)
                .withLong("ext_data_3", endhunTimeString)
                .withLong("ext_data_4", maleBirthdayString)
                .withSerializable("ext_data_5", femaleBirthdayString)
                .navigate(context);
    }

    /**
     * Keys follow the argument's meaning, not the parameter order: time goes to "ext_data",
     * showFooter to "ext_data_1" and currentSelect to "ext_data_2".
     */
    public static void openTabCardDetail(Context context, boolean showFooter, long time, int currentSelect) {
        RouteBuilder.build("/almanac/activity/tabcarddetail")
                .withLong("ext_data", time)
                .withBoolean("ext_data_1", showFooter)
                .withInt("ext_data_2", currentSelect)
                .navigate(context);
    }

    public static void openXingyao(Context context, long time) {
        RouteBuilder.build("/almanac/activity/xingyao")
                .withLong("ext_data", time)
                .navigate(context);
    }

    public static void openYunshi(Context context) {
        // Uses the same Activity check and request code 598 as openDetail; any other Context gets
        // a plain navigate.
        if (context instanceof Activity) {
            RouteBuilder.build("/almanac/activity/yunshi")
                    .navigateForResult((Activity) context, 598);
        } else {
            RouteBuilder.build("/almanac/activity/yunshi")
                    .navigate(context);
        }
    }
    public static void openZeriMain(Context context) {
        RouteBuilder.build("/almanac/activity/zerimain")
                .withBoolean("ext_data", true)
                .navigate(context);
    }

    public static void openZeriCollect(FragmentActivity context) {
        RouteBuilder.build("/almanac/activity/zericollect")
                .navigate();
    }

    public static void openZeriDate(Context context, Serializable params) {
        // Delegates with isFromBirthday false, so both entry points share one route and one key
        // layout.
        openZeriDateFlagged(context, params, false);
    }

    public static void openZeriDateFlagged(Context context, Serializable params, boolean isFromBirthday) {
        RouteBuilder.build("/almanac/activity/zeridate")
                .withSerializable("ext_data", params)
                .withBoolean("ext_data_1", isFromBirthday)
                .navigate(context);
    }

    public static void openZeriDetail(Context context, Serializable params, long mainId, long zeriId) {
        RouteBuilder.build("/almanac/activity/zeridetail")
                .withSerializable("ext_data_1", params)
                .withLong("ext_data_2", mainId)
                .withLong("ext_data_3", zeriId)
                .navigate(context);
    }

    public static void openZeshiSpecial(Context context, Serializable paramsLunar, long mainId) {
        // Only "ext_data" and "ext_data_2" are used here; "ext_data_1" is skipped.
        RouteBuilder.build("/almanac/activity/zeshispecial")
                .withSerializable("ext_data", paramsLunar)
                .withLong("ext_data_2", mainId)
                .navigate(context);
    }
}
