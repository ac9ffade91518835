/*
 * Opens two calendar screens through their routes. The start helper checks the intent each route
 * fired and launches that activity with it. The 星宿 test compares the analysis text with lite
 * almanac data computed for the same day. The 通胜 tests check the toolbar, the loading dialog on
 * success and on failure, and that the day card follows the date set on the MainActivityVm
 * LiveData. The failure and day-card tests point the almanac.host property at the local server, so
 * their paipan requests reach it.
 */
package com.velviria.almanac.perpetualcalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.main.vm.MainActivityVm;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.perpetualcalendar.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import almanac.navigation.AlmanacJumper;
import app.calendar.CalendarUtils;
import app.push.VipHelper;
import app.vip.ArchivesRepository;
import festival.FreshFestivals;
import vip.VipManager;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.StandInApi;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;

/** The 星宿 detail (from the 星曜 route) and the 通胜 calendar (from the push module "tongsheng"), whose day card reads the day shown. */
@RunWith(RobolectricTestRunner.class)
public class CalendarDetailScreensTest {

    @Rule
    public BeijingTime beijing = new BeijingTime();

    /** The 通胜 reading the day card's test writes; the other tests keep the stand-in, applied inside it, as the API host. */
    @Rule(order = 0)
    public final LocalApiServer paipan = new LocalApiServer();

    /**
     * Order 1 applies StandInApi inside the LocalApiServer rule of order 0.
     */
    @Rule(order = 1)
    public StandInApi api = new StandInApi();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        FreshFestivals.forget();
    }

    @Test
    public void theStarDetailAnalysesTheDaysMansion() {
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.DECEMBER, 20, 10, 0);
        AlmanacJumper.openXingyao(app, day.getTimeInMillis());
        XingxiuDetailActivity xingxiu = start(XingxiuDetailActivity.class, shadowOf(app).getNextStartedActivity());
        // Lite data for the same Calendar, computed apart from the screen, gives the expected
        // mansion name.
        AlmanacData data = AlmanacDataManager.getAlmanacDataLite(xingxiu, day);
        String analysis = ((TextView) xingxiu.findViewById(R.id.alc_tabcard_analysis_text)).getText().toString();
        assertTrue(analysis, analysis.contains(xingxiu.getString(R.string.alc_xingxiu_detail_xingxiu) + data.xingXiuStr));
        assertTrue(analysis, analysis.contains("\n" + data.xingXiuStr + "："));
    }

    @Test
    public void theTongShengCalendarShowsThisMonthForTheRecord() {
        VipHelper.INSTANCE.openTongSheng(app);
        TongShengActivty tongsheng = start(TongShengActivty.class, shadowOf(app).getNextStartedActivity());
        // MM pads the month with a zero, unlike the day-card titles built by title.
        String month = new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(Calendar.getInstance().getTime());
        // The record's name is read from the live record, so that record must already hold a value
        // when the screen opens.
        assertTrue(ViewTexts.of(tongsheng.findViewById(R.id.toolbar)).toString(),
                ViewTexts.of(tongsheng.findViewById(R.id.toolbar)).containsAll(java.util.Arrays.asList(month,
                        ArchivesRepository.INSTANCE.getLiveRecord().getValue().getName())));
        // the date bar stands over the list
        assertTrue(tongsheng.findViewById(R.id.toolbar).getBottom() <= tongsheng.findViewById(R.id.rvContent).getTop());
    }

    @Test
    public void theTongShengLoadingDialogGoesWhenTheReadingArrives() throws Exception {
        VipManager.INSTANCE.getOrderStatus().setValue(0);
        VipHelper.INSTANCE.openTongSheng(app);
        TongShengActivty tongsheng = start(TongShengActivty.class, shadowOf(app).getNextStartedActivity());
        assertTrue(MainThread.idleUntil(() -> {
            TextView luck = tongsheng.findViewById(oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R.id.tvjiXiong);
            return luck != null && luck.length() > 0;
        }));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theTongShengLoadingDialogGoesWhenTheReadingFails() throws Exception {
        paipan.answer("/algorithm/v2/tongsheng/paipan", 500, "{}");
        // The host is the server's address without its scheme, so the screen's paipan request
        // receives the 500 registered above.
        System.setProperty("almanac.host", paipan.url("").substring("http://".length()));
        VipManager.INSTANCE.getOrderStatus().setValue(0);
        VipHelper.INSTANCE.openTongSheng(app);
        start(TongShengActivty.class, shadowOf(app).getNextStartedActivity());
        // The dialog must close even though the reading failed.
        assertTrue(MainThread.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void theTongShengDayCardReadsTheDayShownOfItsYear() throws Exception {
        // the year asked, from its 立春: each period (立春 to 惊蛰 … 小寒 to the next 立春) lists its days by date
        List<Integer> asked = new CopyOnWriteArrayList<>();
        // Nine empty strings, used for every fangWei array.
        String nine = "[\"\",\"\",\"\",\"\",\"\",\"\",\"\",\"\",\"\"]";
        paipan.answer("/algorithm/v2/tongsheng/paipan", request -> {
            // Pulls the year parameter out of the query; a query without it makes parseInt throw
            // inside the handler.
            int year = Integer.parseInt(request.getRequestURI().getQuery().replaceAll(".*\\byear=(\\d+).*", "$1"));
            asked.add(year);
            StringBuilder periods = new StringBuilder();
            for (int k = 0; k < 12; k++) {
                StringBuilder days = new StringBuilder();
                // Period k runs from term (2k+2)%24 up to, but not including, term (2k+4)%24, with
                // the year raised by (k+1)/12 and (k+2)/12. So k=0 spans terms 2 to 4 of the asked
                // year, k=10 spans term 22 of that year to term 0 of the next, and k=11 spans
                // terms 0 to 2 of the next year.
                Calendar next = Lunar.getSolarTermCalendar(year + (k + 2) / 12, (2 * k + 4) % 24);
                for (Calendar day = Lunar.getSolarTermCalendar(year + (k + 1) / 12, (2 * k + 2) % 24); CalendarUtils.compareDate(day, next) < 0; day.add(Calendar.DATE, 1)) {
                    // One entry per day, titled the way title formats the card, so the card's text
                    // tells which day was read.
                    days.append(days.length() == 0 ? "" : ",").append("{\"title\":\"").append(title(day)).append("\",\"jiXiong\":\"吉\",\"fangWei\":").append(nine).append("}");
                }
                periods.append(k == 0 ? "" : ",").append("{\"bianHua\":{},\"guiRen\":{},\"yueYun\":{\"dec\":[").append(days).append("]}}");
            }
            // The top-level shape the screen reads: nianSui with a chunGeng fangWei, and
            // riYueTongHui holding the twelve periods.
            return "{\"nianSui\":{\"chunGeng\":{\"fangWei\":" + nine + "},\"nianYun\":{}},\"riYueTongHui\":{\"dec\":[" + periods + "]}}";
        });
        System.setProperty("almanac.host", paipan.url("").substring("http://".length()));
        VipHelper.INSTANCE.openTongSheng(app);
        TongShengActivty tongsheng = start(TongShengActivty.class, shadowOf(app).getNextStartedActivity());
        // Setting this LiveData changes the day the screen shows, which drives the day card.
        MutableLiveData<Calendar> shown = new ViewModelProvider(tongsheng).get(MainActivityVm.class).getDateObserver();
        // 15 June of this year, then of the next, then 15 January, before its 立春, of a year whose year before is not yet
        // asked (a reading asked before is read from the day's cache)
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Each row holds the year, the month and the year whose reading must be asked last. The
        // third row shows that 15 January of year+3 belongs to the year+2 reading.
        for (int[] date : new int[][]{{year, Calendar.JUNE, year}, {year + 1, Calendar.JUNE, year + 1}, {year + 3, Calendar.JANUARY, year + 2}}) {
            Calendar day = Calendar.getInstance();
            day.set(date[0], date[1], 15);
            shown.setValue(day);
            // The list is scrolled on every poll, so the card at position 1 stays attached and
            // findViewById can reach it.
            assertTrue(title(day), MainThread.idleUntil(() -> {
                ((RecyclerView) tongsheng.findViewById(R.id.rvContent)).scrollToPosition(1);
                TextView card = tongsheng.findViewById(oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R.id.tvTitle);
                return card != null && card.getText().toString().equals(title(day));
            }));
            // the reading last asked is of the date's year counted from 立春
            assertEquals(asked.toString(), date[2], (int) asked.get(asked.size() - 1));
        }
        // on a day not today the bar offers 今天, a picture with its word
        ImageView today = tongsheng.findViewById(R.id.ivToday);
        // isShown is true only if the image and all its parents are visible.
        assertTrue(today.isShown() && today.getDrawable() != null && "今天".contentEquals(today.getContentDescription()));
    }

    /**
     * No zero padding is used: month index 5 with day 15 gives 6月15日 after the year.
     */
    private static String title(Calendar day) {
        return day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DATE) + "日";
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        // One second of looper time lets posted work and short delays run before the caller reads
        // any views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }
}
