/*
 * Drives the daily notification broadcast with the clock set through the BeijingTime rule and
 * reads the posted notification back by inflating its RemoteViews. The test turns two themes off,
 * searches birthdays for a chart whose career score is under 60, creates that person, then sends
 * the broadcast twice, clearing the last notify time between so the second send counts as a new
 * day.
 */
package oms.mmc.app.eightcharacters.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.LuckCalculator;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;
import oms.mmc.user.PersonMap;

/**
 * The daily push's themes: a low 事业 day shows its message once, and the day after the notice falls back to the
 * person's summary (score and 短评) that opens the bazi home.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyFortuneNoticeTest {

    @Rule
    public final BeijingTime zone = new BeijingTime();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idles so the broadcast's work runs, looks the notification up under the layout id used as
     * its id, then applies its content view into a FrameLayout to collect the texts shown.
     */
    private List<String> postedTexts() {
        shadowOf(Looper.getMainLooper()).idle();
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(R.layout.eightcharacters_notify_layout);
        assertNotNull(posted);
        return ViewTexts.of(posted.contentView.apply(app, new FrameLayout(app)));
    }

    @Test
    public void aLowCareerDayIsToldOnceThenTheSummaryShowsTheScore() {
        // Fixes the current hour before any broadcast is sent.
        zone.hourNow(12);
        // the 财运 and 爱情 themes already told; a birthday whose chart gives today's 事业 under 60
        BaZiPrefs.setPushEnabled(app, "caiyun_push", false);
        BaZiPrefs.setPushEnabled(app, "hunlian_push", false);
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MAY, 1, 10, 0);
        // Tries up to ten consecutive birthdays, scoring each, and breaks at the first whose
        // getScoreA(1) is below 60; the date step runs only when the loop continues, so birth
        // still holds the day that gave the low score.
        for (int i = 0; i < 10; i++, birth.add(Calendar.DATE, 1)) {
            LuckCalculator.calculateScore(PersonMap.newInstance("李明", 1, birth.getTimeInMillis(), 0, "x").getLunar(), 1);
            if (LuckCalculator.getScoreA(1) < 60) break;
        }
        // Creating the person must succeed, or the broadcast has nobody to report on.
        assertNotNull(PayManager.createPerson(app, "李明", "明明", 1, true, birth, 0));

        NotifyReceiver.sendNotifyBroadcast(app);
        // The first broadcast must carry the low career message.
        assertTrue(postedTexts().toString(), postedTexts().contains(app.getString(R.string.bazi_notify_text2)));

        BaZiPrefs.setLastNotifyTime(app, 0); // the next day
        // Career was told by the first send and the other two themes are off, so this send must
        // fall back to the summary.
        NotifyReceiver.sendNotifyBroadcast(app);
        List<String> texts = postedTexts();
        assertTrue(texts.toString(), texts.contains("李明"));
        // The score line is digits followed by the score suffix string, for example 85 then the
        // suffix.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d+" + app.getString(R.string.eightcharacters_score))));
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(R.layout.eightcharacters_notify_layout);
        // A tap on the summary must open BaZiMainActivity, read from the pending intent's saved
        // intent.
        assertEquals(BaZiMainActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
