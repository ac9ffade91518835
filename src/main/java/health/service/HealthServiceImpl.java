/*
 * Calendar service for the health module, registered under a router path. It turns the health data
 * manager's record for a date into a label, and it opens a detail page from a JSON list of health
 * items.
 */
package health.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velviria.almanac.expansion.CompassExpansionKt;
import com.velviria.almanac.fateYunshi.bean.HealthBaseItem;
import com.velviria.almanac.fateYunshi.bean.JieQiHealth;

import almanac.health.HealthDataManager;
import app.service.almanac.CalendarService;
import health.route.HealthRouter;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

@Route(path = "/health/service/main")
public class HealthServiceImpl implements CalendarService {
    @Override
    public void init(Context context) {

    }

    @Override
    public String getDateLabel(Context context, Calendar c) {
        // The manager is fetched on each call, and the record it returns for the date becomes the
        // label through an extension helper.
        HealthDataManager manager = HealthDataManager.getInstance(context);
        JieQiHealth healthBaseItems = manager.getJieQiHealth(c);
        return CompassExpansionKt.toLabel(healthBaseItems);
    }

    @Override
    public void openPage(Context context, String title, String json, int index) {
        // The JSON must decode to a list of health items. Any parse or routing failure is printed
        // and swallowed, so no page opens.
        try {
            Type type = new TypeToken<List<HealthBaseItem>>() {
            }.getType();
            HealthRouter.openDetail(context, title, new Gson().fromJson(json, type), index, null);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }
}
