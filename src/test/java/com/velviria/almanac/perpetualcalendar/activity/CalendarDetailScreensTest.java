package com.velviria.almanac.perpetualcalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Locale;

import almanac.navigation.AlmanacJumper;
import app.push.VipHelper;
import app.vip.ArchivesRepository;
import festival.FreshFestivals;
import vip.VipManager;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.StandInApi;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;

/** The 星宿 detail (from the 星曜 route) and the 通胜 calendar (from the push module "tongsheng"), whose day card reads the day shown. */
@RunWith(RobolectricTestRunner.class)
public class CalendarDetailScreensTest {

    @Rule
    public BeijingTime beijing = new BeijingTime();

    @Rule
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
        AlmanacData data = AlmanacDataManager.getAlmanacDataLite(xingxiu, day);
        String analysis = ((TextView) xingxiu.findViewById(R.id.alc_tabcard_analysis_text)).getText().toString();
        assertTrue(analysis, analysis.contains(xingxiu.getString(R.string.alc_xingxiu_detail_xingxiu) + data.xingXiuStr));
        assertTrue(analysis, analysis.contains("\n" + data.xingXiuStr + "："));
    }

    @Test
    public void theTongShengCalendarShowsThisMonthForTheRecord() {
        VipHelper.INSTANCE.openTongSheng(app);
        TongShengActivty tongsheng = start(TongShengActivty.class, shadowOf(app).getNextStartedActivity());
        String month = new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(Calendar.getInstance().getTime());
        assertTrue(ViewTexts.of(tongsheng.findViewById(R.id.toolbar)).toString(),
                ViewTexts.of(tongsheng.findViewById(R.id.toolbar)).containsAll(java.util.Arrays.asList(month,
                        ArchivesRepository.INSTANCE.getLiveRecord().getValue().getName())));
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
    public void theTongShengDayCardReadsTheDayShownOfItsYear() throws Exception {
        VipHelper.INSTANCE.openTongSheng(app);
        TongShengActivty tongsheng = start(TongShengActivty.class, shadowOf(app).getNextStartedActivity());
        MutableLiveData<Calendar> shown = new ViewModelProvider(tongsheng).get(MainActivityVm.class).getDateObserver();
        // 15 June of this year, then of the next (the stand-in titles each day with its 干支)
        for (int year : new int[]{Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR) + 1}) {
            Calendar day = Calendar.getInstance();
            day.set(year, Calendar.JUNE, 15);
            shown.setValue(day);
            String title = "6月15日 " + AlmanacDataManager.getAlmanacData(tongsheng, day).cyclicalDayStr.replace("#", "") + "日";
            assertTrue(title, MainThread.idleUntil(() -> {
                ((RecyclerView) tongsheng.findViewById(R.id.rvContent)).scrollToPosition(1);
                TextView card = tongsheng.findViewById(oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R.id.tvTitle);
                return card != null && card.getText().toString().equals(title);
            }));
        }
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }
}
