/*
 * Built once per region and language. The constructor creates twelve month buckets for each rule
 * kind, has FestivalDatabase fill them, and then loads the holiday table into a map. getFestivals
 * looks a HuangLi day up in those buckets and writes the day's holiday flags onto it. release
 * empties everything, after which lookups find nothing.
 */
package festival;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.feast.core.Feast;

import assets.AssetReader;
import data.festival.FestivalDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 某地区的节日，读自 FestivalDatabase，按公历月日、农历月日或“某月第几个星期几”对上某一天；
 * 并按假日表标出公众假日与调休上班日。
 */
public class FestivalProvider {

    /** 当月的显示设置（DisplayOptions.Settings） */
    public static class MonthFestivals {
    }

    /**
     * The solar and weekly buckets are indexed by the 0-based solar month, the lunar buckets by
     * lunar month minus 1.
     */
    @SuppressWarnings("unchecked")
    private final List<FestivalEntry>[] solar = new List[12];
    @SuppressWarnings("unchecked")
    private final List<FestivalEntry>[] lunar = new List[12];
    @SuppressWarnings("unchecked")
    private final List<FestivalEntry>[] weekly = new List[12];
    private final List<FestivalEntry> others = new ArrayList<FestivalEntry>();
    /** yyyyMMdd：true 为放假，false 为调休上班 */
    private final Map<Integer, Boolean> holidays = new HashMap<Integer, Boolean>();

    public FestivalProvider(int region, int language) {
        for (int i = 0; i < 12; i++) {
            solar[i] = new ArrayList<FestivalEntry>();
            lunar[i] = new ArrayList<FestivalEntry>();
            weekly[i] = new ArrayList<FestivalEntry>();
        }
        FestivalDatabase.loadFestivals(region, language, solar, lunar, weekly, others);
        loadHolidays(region, language);
    }

    /**
     * 假日表每行为 yyyyMMdd、一位标记（1 放假，其他为调休上班）与名称。先读 HolidayApiManager 下载的
     * holiday_地区码.txt（地区码即 AppConfig.country），没有时读随应用附带的
     * public_holiday_语言类型地区码.txt（同 JieriJieqiLoader）。
     */
    private void loadHolidays(int region, int language) {
        FestivalDatabase database = FestivalDatabase.getInstance();
        // Without a database instance there is no context to read from, so no day is marked as a
        // holiday.
        if (database == null) {
            return;
        }
        Context context = database.getContext();
        BufferedReader reader = null;
        try {
            File file = new File(context.getCacheDir(), "holiday_" + region + ".txt");
            // A downloaded file takes the place of the bundled asset whenever it exists.
            InputStream in = file.exists() ? new FileInputStream(file)
                    : AssetReader.open(context, "public_holiday_" + language + region + ".txt");
            reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // A line needs more than eight characters, so that charAt(8) exists, and eight
                // leading digits for the date; other lines are skipped, and a later line for the
                // same date overwrites an earlier one.
                if (line.length() > 8 && TextUtils.isDigitsOnly(line.substring(0, 8))) {
                    // Any flag other than '1' is stored as false, meaning a working day.
                    holidays.put(Integer.parseInt(line.substring(0, 8)), line.charAt(8) == '1');
                }
            }
        } catch (IOException e) {
            // 没有假日表的地区不标假日
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public List<Feast> getFestivals(HuangLi day, MonthFestivals monthFestivals) {
        // solarMonth is 0-based, hence the +1; month index 0, day 5 of year Y gives the key
        // Y*10000 + 105.
        Boolean rest = holidays.get(day.solarYear * 10000 + (day.solarMonth + 1) * 100 + day.solarDay);
        // Both flags are rewritten on every call, so a date missing from the table clears any
        // earlier marks on this day object.
        day.isPublicHoliday = rest != null && rest;
        day.isTiaoXiu = rest != null && !rest;
        List<Feast> result = new ArrayList<Feast>();
        for (FestivalEntry e : solar[day.solarMonth]) {
            add(result, e, e.day == day.solarDay);
        }
        // Only lunar months 1 to 12 have buckets; a larger lunarMonth gets no lunar festivals.
        if (day.lunarMonth <= 12) {
            for (FestivalEntry e : lunar[day.lunarMonth - 1]) {
                // 三十的节日（如除夕）在小月落在廿九
                add(result, e, e.day == day.lunarDay || e.day == 30 && day.lunarDay == day.maxLunarDays);
            }
        }
        // Days 1 to 7 are week 1, days 8 to 14 are week 2, and so on; day 29 gives 28 / 7 + 1 = 5.
        int weekOfMonth = (day.solarDay - 1) / 7 + 1;
        for (FestivalEntry e : weekly[day.solarMonth]) {
            add(result, e, e.week == weekOfMonth && e.weekday == day.week);
        }
        // The result is ordered by Feast's own comparison, not by which kind of rule matched.
        Collections.sort(result);
        return result;
    }

    private static void add(List<Feast> result, FestivalEntry e, boolean matches) {
        if (matches) {
            // Lunar rows are passed as 1 and every other type as 0.
            result.add(new Feast(e.id, e.priority, e.flag, e.type == 1 ? 1 : 0, e.name));
        }
    }

    /**
     * Clears the buckets but keeps them, so a later getFestivals call still works and returns an
     * empty list.
     */
    public void release() {
        for (int i = 0; i < 12; i++) {
            solar[i].clear();
            lunar[i].clear();
            weekly[i].clear();
        }
        others.clear();
        holidays.clear();
    }
}
