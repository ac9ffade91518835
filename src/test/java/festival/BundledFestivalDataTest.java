package festival;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.feast.core.Feast;

import data.festival.FestivalDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;

/** The festival database and holiday lists that ship in assets, read as the calendar reads them. */
@RunWith(RobolectricTestRunner.class)
public class BundledFestivalDataTest {

    @Rule
    public final BeijingTime beijingTime = new BeijingTime();

    @Before
    public void bundledFestivals() throws Exception {
        FreshFestivals.forget();
        FestivalDatabase.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void restore() throws Exception {
        FreshFestivals.forget();
    }

    private static HuangLi day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, 12, 0, 0);
        return HuangLiFactory.create(0, null).getHuangLi(c, HuangLiFactory.newOption());
    }

    private static List<String> names(FestivalProvider provider, HuangLi day) {
        List<String> names = new ArrayList<String>();
        for (Feast f : provider.getFestivals(day, null)) {
            names.add(f.name);
        }
        return names;
    }

    @Test
    public void festivalsDaysOffAndWorkDaysOfEachRegion() {
        // mainland: 春节 from the festival table (lunar 1-1), day off and 调休上班 from public_holiday_00.txt
        FestivalProvider mainland = new FestivalProvider(0, 0);
        HuangLi chunJie = day(2025, 1, 29);
        assertTrue(names(mainland, chunJie).contains("春节"));
        assertTrue(chunJie.isPublicHoliday);
        HuangLi work = day(2025, 1, 26);
        names(mainland, work);
        assertTrue(work.isTiaoXiu);
        assertFalse(work.isPublicHoliday);
        // Taiwan (region code 2) in traditional script (1) reads public_holiday_12.txt, as JieriJieqiLoader does
        HuangLi buBan = day(2025, 2, 8);
        names(new FestivalProvider(2, 1), buBan);
        assertTrue(buBan.isTiaoXiu);
    }
}
