/*
 * Maps push and deep-link payloads to app screens. routeModule parses a JSON payload in one of two
 * ways: by a numeric modulename, with data used as the extra, or by its id and extra fields. A
 * chain of id comparisons then picks the screen. The openModule, openModuleJson, openModuleByName
 * and startModule entry points first pass the module name to VipHelper.dispatchModule, along with
 * a callback that runs routeModule on the same JSON. openByModule also calls dispatchModule, but
 * its callback does nothing.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.enum_.Module;
import com.velviria.almanac.util.res.AlmanacPreferences;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import app.router.WeatherRouter;
import app.router.WeatherService;
import app.note.NoteNavigator;
import app.navigation.AppNavigator;
import app.notification.NotificationHelper;
import app.route.RouteLauncher;
import app.urls.EventTracker2;
import app.services.PushHelper;
import services.AppServices;
import almanac.navigation.AlmanacJumper;
import app.user.route.UserServiceFacade;
import route.habit.CommentLauncher;
import home.HomeLauncher;
import mingdeng.MingDengLauncher;

public class ModuleRouter {
    /**
     *
     * @param context 上下文
     * @param obj 模块参数
     */
    @Deprecated
    public static void routeModule(Context context, String obj) {
        try {
            // A null or empty payload opens nothing. Text that is not valid JSON throws from the
            // next line and is caught and printed by the outer catch.
            if(TextUtils.isEmpty(obj)) return;
            JSONObject data = new JSONObject(obj);

            int id;
            String modulename = data.optString("modulename");
            String extra;
            // A numeric modulename takes precedence: {"modulename":"9","data":""} routes to id 9,
            // and any id or extra fields in the payload are ignored.
            if(!TextUtils.isEmpty(modulename)) {
                try {
                    id = Integer.parseInt(modulename);
                    extra = data.optString("data");
                } catch (Exception e) {
                    if("action_dalroza_detail".equals(modulename)){
                        String dataStr = data.optString("data");
                        if(!TextUtils.isEmpty(dataStr)){
                        }
                    } else if("action_mengdeng_detail".equals(modulename)){
                        String dataStr = data.optString("data");
                        if(!TextUtils.isEmpty(dataStr)){
                            MingDengLauncher.open(context, dataStr);
                        }
                    }
                    return;
                }
            } else {
                // A missing id reads as 0, so a payload with no module information opens the
                // almanac page. A missing extra reads as an empty string.
                id = data.optInt("id");
                extra = data.optString("extra");
            }

            // With id 0, an extra of exactly "1" opens the almanac fragment timed to now with mode
            // 1. Any other extra opens it plainly.
            if (id == 0) {
                if ("1".equals(extra)) {
                    HomeLauncher.openTimedFragment(context, System.currentTimeMillis(), "key_almanac_fragment", 1);
                } else {
                    HomeLauncher.openFragment(context, "key_almanac_fragment");
                }
            } else if (id == 1) { // 日历
                HomeLauncher.openFragment(context, "key_calendar_fragment");
            } else if (id == 2) { // 便签
                int page = 1;
                try {
                    // extra is read as the note page. An empty or non-numeric extra throws and is
                    // swallowed, so page 1 is kept. For example, extra "3" opens page 3.
                    page = Integer.valueOf(extra);
                } catch (Exception e) {
                }
                NoteNavigator.openNoteMain(context, page);
            } else if (id == 3) { // 发现
                HomeLauncher.openFragment(context, "key_discover_fragment");
            } else if (id == Module.ZeRi.getId()) { // 择日
                AlmanacJumper.openZeriMain(context);
            } else if (id == Module.LuoPan.getId()) { // 罗盘
                // The compass opens at the current moment. The same pattern, with a fresh
                // Calendar, is used for the flying-star and almanac-date branches.
                Calendar calendar = Calendar.getInstance();
                VipHelper.INSTANCE.openLuoPanAt(context, calendar);
            } else if (id == 6) {
                showDefaultPage(context);
            } else if (id == 7) {
                // Ids 7 and 8 open the same tab card detail for the current time, differing only
                // in the last argument, 0 versus 1.
                AlmanacJumper.openTabCardDetail(context, true, System.currentTimeMillis(), 0);
            } else if (id == 8) {
                AlmanacJumper.openTabCardDetail(context, true, System.currentTimeMillis(), 1);
            } else if (id == 9) { // 运势
                openFortuneToday(context);
            } else if (id == Module.FeiXing.getId()) { // 飞星
                Calendar calendar = Calendar.getInstance();
                VipHelper.INSTANCE.openFeiXing(context, calendar);
            } else if (id == 11) { // 签到
                // The check-in event is tracked before the sign-in screen opens. That screen
                // receives the current user id and the localized check-in title.
                EventTracker2.trackCheckIn(context);
                AppNavigator.openCreditsSignin(context, UserServiceFacade.getUserId(context), context.getString(R.string.alc_home_qiandao));
            } else if (id == 12) {
                openPushPage(context);
            } else if (id == 13) {
                // extra is passed through unchanged along with a fixed source label.
                CommentLauncher.openSubscriberDetail(context, extra, "来自push通知打开的详情");
            } else if (id == 14) {
            } else if (id == 15) {
                // Nothing happens unless local weather is enabled in preferences. When it is, the
                // weather notification is shown, auto location is turned on and the weather cache
                // is cleared, in that order.
                if(AlmanacPreferences.isShowLocalWeth(context)){
                    NotificationHelper.showWeatherNotifications(context, true);
                    WeatherService.setAutoLocation(context, true);
                    WeatherService.clearCache(context);
                }
            } else if (id == 16) {
                // extra is handed to PushHelper unchanged as the payload.
                PushHelper.openPayload(context, extra);
            } else if (id == 17) {
                PushHelper.openInfo(context);
            } else if (id == 18) {
                PushHelper.openHome(context);
            } else if(id == 20){
                // Id 20 behaves exactly like id 0 with extra "1".
                HomeLauncher.openTimedFragment(context, System.currentTimeMillis(), "key_almanac_fragment", 1);
            }  else if (id == 25) {
            } else if (id == 30) {
                Calendar calendar = Calendar.getInstance();
                VipHelper.INSTANCE.openAlmanacDate(context, calendar);
            } else if (id == 31 || id == Module.Festival.getId()) {
            } else if (id == Module.Pictures.getId()) {// 图册
                // tabIndex is read from the top-level JSON, not from extra. A missing tabIndex
                // gives 0.
                int tabIndex = data.optInt("tabIndex");
                AppServices.getInstance().getActionDispatcher().openPicture(context, tabIndex);
            } else if (id == Module.AuspiciousTime.getId()) {// 吉时
                Calendar calendar = Calendar.getInstance();
                AppServices.getInstance().getActionDispatcher().openShiChen(context, calendar.getTimeInMillis());
            } else if (id == Module.XingYao.getId()) {// 星曜
                Calendar calendar = Calendar.getInstance();
                AlmanacJumper.openXingyao(context, calendar.getTimeInMillis());
            } else if (id == Module.XiongSha.getId()) {// 凶煞
                Calendar calendar = Calendar.getInstance();
                AlmanacJumper.openTabCardDetail(context, false, calendar.getTimeInMillis(), 0);
            } else if (id == Module.Schedule.getId()) {// 日程
                NoteNavigator.openNoteMain(context, 2);
            } else if (id == Module.BianQian.getId()) {// 便签
                NoteNavigator.openNoteMain(context, 1);
            } else if (id == Module.BirthdayEdit.getId()) {// 添加生日提醒
                NoteNavigator.openAddScheduleWithMode(context, true);
            } else if (id == Module.HabitOfDay.getId()) {// 每日习惯
                NoteNavigator.openNoteMain(context, 4);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * 根据模块打开
     */
    public static void openByModule(Context context, Module module) {
        // Only the module name is dispatched: the JSON data is null, the out-window flag is false,
        // and the callback does nothing.
        VipHelper.INSTANCE.dispatchModule(context, module.getModuleName(), null, false, () -> null);
    }

    /**
     * 通过模块参数模块打开
     */
    public static void openModule(Context context, String json) {
        openModuleJson(context, json, false);
    }

    /**
     * isOutWindow is unboxed when it is passed to startModule, so it must not be null. If json
     * cannot be parsed, nothing is dispatched. A missing modulename is passed on as an empty
     * string.
     */
    public static void openModuleJson(Context context, String json, Boolean isOutWindow) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String modulename = jsonObject.optString("modulename");
            startModule(context, modulename, json, isOutWindow);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过模块名模块打开
     */
    public static void openModuleByName(Context context, String modulename, String jsonData) {
        // Unlike openModuleJson, the module name is given separately here and is not read from
        // jsonData.
        startModule(context, modulename, jsonData, false);
    }

    public static void startModule(Context context, String modulename, String jsonData, boolean isOutWindow) {
        // The callback ignores its own input and reruns routeModule on the same JSON. Whenever
        // dispatchModule invokes it, routing goes through the numeric id table above.
        VipHelper.INSTANCE.dispatchModule(context, modulename, jsonData, isOutWindow, () -> {
            routeModule(context, jsonData);
            return null;
        });
    }

    private static void showDefaultPage(Context context) {
        RouteLauncher.openTodayVoice(context, false);
    }

    public static void openPushPage(Context context) {
        // With no saved cities, the city picker opens in place of the weather detail.
        if(WeatherService.getCityList(context).isEmpty()) {
            WeatherRouter.openCityChoice(context);
        }else{
            WeatherRouter.openDetailFull(context, true,"来自push");
        }
    }

    /**
     * 直接打开运势
     */
    private static void openFortuneToday(Context context) {
        // Fortune opens as today's almanac detail, shown under the localized fortune title.
        AlmanacJumper.openDetail(context, System.currentTimeMillis(), context.getString(R.string.alc_card_title_yunshi));
    }
}
