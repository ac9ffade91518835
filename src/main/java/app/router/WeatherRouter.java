/*
 * Opens weather screens by route path. openDetail and openDetailWithData both delegate to
 * openDetailFull with tag true, passing null or the given data. openCityChoice starts the city
 * picker for a result with request code 596 when given an Activity, and otherwise navigates
 * without a result.
 */
package app.router;

import android.app.Activity;
import android.content.Context;

import core.RouteBuilder;

/**
 * 天气服务
 */
public final class WeatherRouter {
    // 打开详情
    public static void openDetail(Context context) {
        openDetailFull(context, true, null);
    }

    public static void openDetailWithData(Context context, String data) {
        openDetailFull(context, true, data);
    }

    public static void openDetailFull(Context context, boolean tag, String data) {
        RouteBuilder.build("/weather/act/detail")
                .withBoolean("ext_tag", tag)
                .withString("ext_data", data)
                .navigate();
    }

    // 打开城市切换
    public static void openCityChoice(Context context) {
        if (context instanceof Activity) {
            RouteBuilder.build("/weather/act/citychoice")
                    .navigateForResult(((Activity) context), 596);
        } else {
            RouteBuilder.build("/weather/act/citychoice").navigate();
        }
    }
}
