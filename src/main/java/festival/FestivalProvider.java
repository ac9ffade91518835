package festival;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.feast.core.Feast;

import data.festival.FestivalDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 某地区的节日，读自 FestivalDatabase，按公历月日、农历月日或“某月第几个星期几”对上某一天。
 */
public class FestivalProvider {

    /** 当月另外要加上的节日 */
    public static class MonthFestivals {
        public final List<FestivalEntry> entries = new ArrayList<FestivalEntry>();
    }

    @SuppressWarnings("unchecked")
    private final List<FestivalEntry>[] solar = new List[12];
    @SuppressWarnings("unchecked")
    private final List<FestivalEntry>[] lunar = new List[12];
    @SuppressWarnings("unchecked")
    private final List<FestivalEntry>[] weekly = new List[12];
    private final List<FestivalEntry> others = new ArrayList<FestivalEntry>();

    public FestivalProvider(int region, int language) {
        for (int i = 0; i < 12; i++) {
            solar[i] = new ArrayList<FestivalEntry>();
            lunar[i] = new ArrayList<FestivalEntry>();
            weekly[i] = new ArrayList<FestivalEntry>();
        }
        FestivalDatabase.loadFestivals(region, language, solar, lunar, weekly, others);
    }

    public List<Feast> getFestivals(HuangLi day, MonthFestivals monthFestivals) {
        List<Feast> result = new ArrayList<Feast>();
        for (FestivalEntry e : solar[day.solarMonth]) {
            add(result, e, e.day == day.solarDay);
        }
        if (day.lunarMonth <= 12) {
            for (FestivalEntry e : lunar[day.lunarMonth - 1]) {
                // 三十的节日（如除夕）在小月落在廿九
                add(result, e, e.day == day.lunarDay || e.day == 30 && day.lunarDay == day.maxLunarDays);
            }
        }
        int weekOfMonth = (day.solarDay - 1) / 7 + 1;
        for (FestivalEntry e : weekly[day.solarMonth]) {
            add(result, e, e.week == weekOfMonth && e.weekday == day.week);
        }
        if (monthFestivals != null) {
            for (FestivalEntry e : monthFestivals.entries) {
                add(result, e, e.type == 1 ? e.month == day.lunarMonth && e.day == day.lunarDay
                        : e.month == day.solarMonth + 1 && e.day == day.solarDay);
            }
        }
        Collections.sort(result);
        return result;
    }

    private static void add(List<Feast> result, FestivalEntry e, boolean matches) {
        if (matches) {
            result.add(new Feast(e.id, e.priority, e.type, e.type == 1 ? 1 : 0, e.name));
        }
    }

    public void release() {
        for (int i = 0; i < 12; i++) {
            solar[i].clear();
            lunar[i].clear();
            weekly[i].clear();
        }
        others.clear();
    }
}
