/*
 * Tests FestivalProvider against a hand-built festival table and holiday file. Setup writes a
 * festival_cn table where FestivalDatabase looks for its copy, under a name built from the app's
 * version code. It also writes the region-0 holiday list into the cache directory. Only then does
 * it call FestivalDatabase.init and create the provider, so both files exist when they are read.
 * Each test turns a date into a HuangLi and asks the provider for its festivals; that call also
 * sets the holiday flags on the HuangLi.
 */
package festival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.feast.core.Feast;

import data.festival.FestivalDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;

@RunWith(RobolectricTestRunner.class)
public class FestivalProviderTest {

    @Rule
    public final BeijingTime beijingTime = new BeijingTime();
    private FestivalProvider provider;

    @Before
    public void festivalTableAndHolidayList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the bundled festival table, where FestivalDatabase keeps its copy
        int version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        File dir = new File(app.getFilesDir(), "hldb");
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, version + "db_hlwfestival_data.db"), null);
        db.execSQL("create table festival_cn (id integer primary key, month integer, day integer, week integer,"
                + " weekday integer, type integer, flag integer, priority integer, name_cn text, name_tw text, name_en text)");
        // Row 1 is a solar date (type 0) and row 2 a lunar 12-30 (type 1). Row 3 is the second
        // Sunday of May, matched by week and weekday (type 2, day 0).
        db.execSQL("insert into festival_cn values (1, 10, 1, 0, 0, 0, 1, 1, '国庆节', '國慶節', 'National Day')");
        db.execSQL("insert into festival_cn values (2, 12, 30, 0, 0, 1, 1, 2, '除夕', '除夕', 'Eve')");
        db.execSQL("insert into festival_cn values (3, 5, 0, 2, 1, 2, 0, 3, '母亲节', '母親節', 'Mother''s Day')");
        db.close();
        // the holiday list that HolidayApiManager downloads for region 0: flag 1 a day off, else a work day
        FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "holiday_0.txt"));
        // Each line is an eight-digit date, then the flag, then the name: 20241001 is a day off
        // and 20241012 a work day.
        out.write("202410011国庆节\n202410120国庆节调休\n".getBytes("UTF-8"));
        out.close();
        FestivalDatabase.init(app);
        provider = new FestivalProvider(0, 0);
    }

    private List<String> names(HuangLi day) {
        List<String> names = new ArrayList<String>();
        for (Feast f : provider.getFestivals(day, null)) {
            names.add(f.name);
        }
        return names;
    }

    private static HuangLi day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months count from 0, hence m - 1; 23:59:59 puts the moment at the end of the
        // day.
        c.set(y, m - 1, d, 23, 59, 59);
        return HuangLiFactory.create(0, null).getHuangLi(c, HuangLiFactory.newOption());
    }

    @Test
    public void festivalsMatchBySolarLunarAndWeekRules() {
        assertEquals("[国庆节]", names(day(2024, 10, 1)).toString());
        // 2024 年腊月只有二十九天，三十的除夕落在廿九（2025-01-28）
        assertEquals("[除夕]", names(day(2025, 1, 28)).toString());
        // 五月第二个星期日
        assertEquals("[母亲节]", names(day(2024, 5, 12)).toString());
        // 2024-05-05 is the first Sunday of May, so the week rule must not match it.
        assertTrue(names(day(2024, 5, 5)).isEmpty());
    }

    @Test
    public void holidayListMarksDaysOffAndWorkDays() {
        HuangLi off = day(2024, 10, 1);
        // names is called only so the provider sets the holiday flags.
        names(off);
        assertTrue(off.isPublicHoliday);
        assertFalse(off.isTiaoXiu);
        HuangLi work = day(2024, 10, 12);
        names(work);
        assertTrue(work.isTiaoXiu);
        assertFalse(work.isPublicHoliday);
        // 2024-10-08 is on neither holiday line, so neither flag is set.
        HuangLi plain = day(2024, 10, 8);
        names(plain);
        assertFalse(plain.isPublicHoliday || plain.isTiaoXiu);
    }
}
