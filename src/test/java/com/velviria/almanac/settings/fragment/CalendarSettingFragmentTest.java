/*
 * Reaches the calendar settings page through the account provider's openLogin with setting, which
 * starts ModeSettingActivity. openCalendarSettings builds that activity and returns the view of
 * the resumed CalendarSettingFragment. One test taps the 干支 row and expects the setting stored,
 * the button text changed, and a CalendarSetting broadcast carrying the key and true. It then taps
 * the 建除 row and expects nothing stored and VipIntroActivity started. The other test sets the
 * first weekday to Sunday and picks row 1 of the popup; Monday must then be stored, shown and
 * announced.
 */
package com.velviria.almanac.settings.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velviria.almanac.settings.R;
import com.velviria.almanac.settings.activity.ModeSettingActivity;
import com.velviria.almanac.util.MmkvStore;
import com.velviria.almanac.util.res.AlmanacPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import services.AppServices;

/**
 * The calendar's settings page (the calendar's settings entry opens the mode screen on its 设置 tab): the free 干支 option
 * is turned on and announced to the calendar, a VIP option opens the VIP intro instead, and a new first weekday is stored
 * and announced.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarSettingFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theFreeGanZhiOptionTurnsOnAndALockedOneOpensTheVipIntro() {
        View page = openCalendarSettings();
        TextView ganZhi = page.findViewById(R.id.btnGanZhi);
        // The button's text is how the page shows an option's state; the free option starts as
        // unused.
        assertEquals("未使用", ganZhi.getText().toString());

        ((View) ganZhi.getParent()).performClick();
        // The click went to the button's parent row, which handles the tap; the stored flag and
        // the button text must both change.
        assertTrue(MmkvStore.getBoolean("SETTING_CALENDAR_GANZHI"));
        assertEquals("使用中", ganZhi.getText().toString());
        Intent sent = lastBroadcast("com.velviria.almanac.action.CalendarSetting");
        assertEquals("SETTING_CALENDAR_GANZHI", sent.getStringExtra("ID"));
        assertTrue(sent.getBooleanExtra("ENABLE", false));

        // 解锁 marks a locked option. Tapping it must leave SETTING_CALENDAR_SHIERSHEN false and
        // open the VIP intro, which is matched by class name.
        TextView jianChu = page.findViewById(R.id.btnJianChu);
        assertEquals("解锁", jianChu.getText().toString());
        ((View) jianChu.getParent()).performClick();
        assertFalse(MmkvStore.getBoolean("SETTING_CALENDAR_SHIERSHEN"));
        assertEquals("com.velviria.almanac.feature.vip.activity.VipIntroActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewFirstWeekdayIsStoredShownAndAnnounced() {
        View page = openCalendarSettings();
        // Starting from Sunday makes the Monday choice a real change to store and announce.
        AlmanacPreferences.setWeekHead(app, Calendar.SUNDAY);
        page.findViewById(R.id.btnWeekStart).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        ListView rows = menu.getContentView().findViewById(R.id.listview);
        // Position 1 and id 1 select the second popup row, which maps to Calendar.MONDAY.
        rows.performItemClick(null, 1, 1);

        assertEquals(Calendar.MONDAY, AlmanacPreferences.getWeekHead(app));
        assertEquals("星期一", ((TextView) page.findViewById(R.id.tvWeekStart)).getText().toString());
        // Called only for its check: it throws when no broadcast with the week action was sent.
        lastBroadcast("com.velviria.almanac.action.CalendarSetting.WEEK");
    }

    /** As the calendar's settings entry does (MainActivityVm.showModePickerSetting). */
    private View openCalendarSettings() {
        // openLogin is given a bare activity to start the mode screen from.
        Activity calendar = Robolectric.buildActivity(Activity.class).setup().get();
        AppServices.getInstance().getAccountProvider().openLogin(calendar, "setting");
        Intent started = shadowOf(calendar).getNextStartedActivity();
        ModeSettingActivity screen = Robolectric.buildActivity(ModeSettingActivity.class, started).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Requiring isResumed picks the fragment of the tab that is showing when several
            // calendar fragments are attached.
            if (f instanceof CalendarSettingFragment && f.isResumed()) return f.requireView();
        }
        throw new AssertionError("no calendar settings page");
    }

    /**
     * Walks from the newest recorded broadcast backwards, so a repeated action returns its latest
     * intent; it throws when none matches.
     */
    private Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) return sent.get(i);
        }
        throw new AssertionError("nothing sent as " + action);
    }
}
