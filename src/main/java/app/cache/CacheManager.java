/*
 * Warms the almanac data in the background in response to CalendarParams events on the greenrobot
 * EventBus. onEventAsync picks a strategy from params.index: 1 requests the month grids of the
 * given month and its two neighbours, 2 requests the given day and its two neighbours, 3 does
 * both, and any other value does neither. Afterwards it posts a PositionHolder with the same type
 * so listeners learn the request finished. The day path checks AlmanacCache's month lists before
 * loading, and the AlmanacDataManager results are not kept here.
 */
package app.cache;

import android.content.Context;

import app.calendar.model.CalendarParams;
import app.calendar.model.PositionHolder;
import app.calendar.CalendarUtils;

import com.velviria.almanac.base.algorithmic.AlmanacDataManager;

import java.util.Calendar;

import oms.mmc.util.LogUtil;

/**
 * 控制加载
 */
public class CacheManager {

    private volatile static CacheManager instance;
    private AlmanacCache cache = AlmanacCache.getInstance();

    /*************************INIT**************************/
    public CacheManager() {
        // Registers this instance with the EventBus so onEventAsync receives CalendarParams.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    /**
     * Lazily creates the shared instance; because the constructor is public and registers itself,
     * any instance built directly also receives every CalendarParams event.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null)
                    instance = new CacheManager();
            }
        }
        return instance;
    }

    /*************************HELPER**************************/
    private static final void log(Object log) {
    }

    private void loadDay(Context context, Calendar c) {
        AlmanacDataManager.getAlmanacData(context, c);
    }

    /*************************LOAD DATA**************************/
    /**
     * 加载 c 以及左右 1 天数据
     */
    public void preloadAround(Context context, Calendar c) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTimeInMillis(c.getTimeInMillis());
        // A day is loaded only when no month list is cached for its month; the three checks share
        // one key unless a neighbour falls in another month.
        if (cache.getMonthList(cal) == null) { //load c
            loadDay(context, cal);
        }
        cal.add(Calendar.DAY_OF_MONTH, 1);
        if (cache.getMonthList(cal) == null) { //load next day
            loadDay(context, cal);
        }
        // Minus two from the next day lands on the day before c.
        cal.add(Calendar.DAY_OF_MONTH, -2);
        if (cache.getMonthList(cal) == null) { //load pre day
            loadDay(context, cal);
        }
    }

    /**
     * 加载月数据
     * 加载 c 以及各自左右 1 月数据
     */
    public void preloadMonth(Context context, Calendar c) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTimeInMillis(c.getTimeInMillis());
        // Each grid request receives the first of its month; adding one and then minus two visits
        // the next month and then the previous one.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        AlmanacDataManager.getMonthGridByCalendar(context, cal);
        cal.add(Calendar.MONTH, 1);
        AlmanacDataManager.getMonthGridByCalendar(context, cal);
        cal.add(Calendar.MONTH, -2);
        AlmanacDataManager.getMonthGridByCalendar(context, cal);
    }

    /*************************PUBLIC API**************************/


    public void clearCache() {
        cache.clearAll();
    }


    /**********************HANDLE EVENTS************************/

    /**
     * 预先加载 mDatas
     */
    public void onEventAsync(CalendarParams params) {
        // The debug check skips building the log string when logging is off; log itself discards
        // its argument.
        if (LogUtil.debug) {
            log("receive cache request, type: " + params.index + ", date: " + CalendarUtils.formatCalendarTag(params.calendar) + ", thread: " + Thread.currentThread().getName());
        }

        long start = System.currentTimeMillis();
        int type = params.index;
        Context context = params.context;
        Calendar c = params.calendar;

        // 1：月数据，2：日数据，3：两者
        if (type == 1) {
            preloadMonth(context, c);
        } else if (type == 2) {
            preloadAround(context, c);
        } else if (type == 3) {
            preloadMonth(context, c);
            preloadAround(context, c);
        }

        if (LogUtil.debug) {
            log("mDatas init end");
        }
        // Posted also when the type matched no branch, so waiters on PositionHolder still hear
        // back.
        de.greenrobot.event.EventBus.getDefault().post(new PositionHolder(type));
    }
}
