/*
 * Robolectric tests for NotifySettingActivity, which holds one RemindFragment per tab. Tests build
 * new activities to check that switches, festival types and the repeat mode are read back from
 * FestivalListStore, and they check that turning a reminder on starts RemindService. Dialog
 * helpers open the repeat row, tap a choice by its visible word and close the dialog with its
 * close button. They idle the looper so that posted save work runs.
 */
package com.velviria.almanac.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.main.R;
import com.velviria.almanac.main.fragment.RemindFragment;
import com.velviria.almanac.service.RemindService;
import com.velviria.almanac.util.FestivalListStore;
import com.velviria.almanac.util.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

@RunWith(RobolectricTestRunner.class)
public class NotifySettingActivityTest {

    /**
     * Builds a new activity on every call, so a later call reads the state back from the store
     * rather than from an earlier screen.
     */
    private CompoundButton open(int id) {
        NotifySettingActivity activity = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // findViewById returns the first view with this id in depth-first order. The assertions on
        // index 0 rely on that being the daily reminder's view.
        return activity.findViewById(id);
    }

    /**
     * Set by openRepeat to the row of the latest activity built, so a label can be checked after
     * the dialog closes.
     */
    private TextView repeatMode;

    /** Opens 提醒设置, checks its repeat row reads the given word and taps it; the dialog it shows. */
    private Dialog openRepeat(String reads) {
        repeatMode = Robolectric.buildActivity(NotifySettingActivity.class).setup().get().findViewById(R.id.tvRepeatMode);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reads, repeatMode.getText().toString());
        repeatMode.performClick();
        // The repeat dialog, since the click just before showed it.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a choice by its word, as the user does: the tap lands on the row holding the word. */
    private static void tap(Dialog dialog, String word) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects the views whose text contains the word, ignoring case. If
        // none is found, the get below throws.
        dialog.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // The click goes to the row that holds the word; a true result shows the row has a click
        // listener.
        assertTrue(((View) found.get(0).getParent()).performClick());
    }

    private static void close(Dialog dialog) {
        dialog.findViewById(R.id.ivClose).performClick();
        // Runs the dismissal and the save it posts before anything is read back.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDailyReminderSwitchesAreKeptAndTurningOneOnStartsTheReminderService() {
        Application app = RuntimeEnvironment.getApplication();
        MmkvStore.INSTANCE.init(app);
        CompoundButton notification = open(R.id.swNotification);
        // Starts off, so the click below turns it on.
        assertFalse(notification.isChecked());

        notification.performClick();
        // A second activity is built for the float switch; the notification choice made on the
        // first screen is already saved.
        open(R.id.swFloat).performClick();
        assertTrue(FestivalListStore.INSTANCE.isNotifyEnabled(0));
        assertTrue(FestivalListStore.INSTANCE.isAlarmEnabled(0));
        // startedService returns the recorded start of RemindService, or null when there is none.
        assertNotNull(MainThread.startedService(app, RemindService.class));

        // New screens read both switches back as on.
        assertTrue(open(R.id.swNotification).isChecked());
        assertTrue(open(R.id.swFloat).isChecked());
    }

    /** Each tab keeps its own reminder: the daily one turned on leaves the festival one off. */
    @Test
    public void theFestivalTabKeepsItsOwnReminder() {
        MmkvStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        NotifySettingActivity activity = Robolectric.buildActivity(NotifySettingActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((CompoundButton) activity.findViewById(R.id.swNotification)).performClick();
        assertTrue(FestivalListStore.INSTANCE.isNotifyEnabled(0));

        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Both tabs' fragments are in the manager, so the festival one is picked by currentType 1.
        RemindFragment festival = (RemindFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RemindFragment && ((RemindFragment) f).currentType == 1).findFirst().get();
        // Off, although the daily reminder's switch with the same id was just turned on.
        assertFalse(((CompoundButton) festival.requireView().findViewById(R.id.swNotification)).isChecked());
    }

    /** 黄历 shows no festival types; each switch has its word; a type tapped on 节日提醒 changes its mark. */
    @Test
    public void eachTabShowsItsOwnRowsWithWordsAndATappedTypeChangesItsMark() {
        MmkvStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        NotifySettingActivity activity = Robolectric.buildActivity(NotifySettingActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // isShown is false if the view or any ancestor is not visible, so these rows are not shown
        // on the daily tab.
        assertFalse(activity.findViewById(R.id.rvFestival).isShown());
        assertFalse(activity.findViewById(R.id.tvSort).isShown());
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        View festival = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RemindFragment && ((RemindFragment) f).currentType == 1).findFirst().get().requireView();
        TextView floatWord = festival.findViewById(R.id.tvFloat);
        // A shared parent shows that the word and the switch sit in one row.
        assertEquals(floatWord.getParent(), festival.findViewById(R.id.swFloat).getParent());
        assertEquals(activity.getString(R.string.calendar_card_remid), floatWord.getText().toString());
        assertEquals(activity.getString(R.string.main_notify_guide_open), ((TextView) festival.findViewById(R.id.swNotification)).getText().toString());

        RecyclerView types = festival.findViewById(R.id.rvFestival);
        assertTrue(types.isShown());
        // The mark is read before and after the tap, and the drawable objects are compared for
        // identity.
        Drawable before = ((ImageView) types.getChildAt(0).findViewById(R.id.ivCheck)).getDrawable().getCurrent();
        types.getChildAt(0).performClick();
        assertNotSame(before, ((ImageView) types.getChildAt(0).findViewById(R.id.ivCheck)).getDrawable().getCurrent());
    }

    /** The repeat dialog's 自定义 (with a week day) and 每次都提醒 are picked by their words and kept when the page is opened again. */
    @Test
    public void theRepeatModeIsPickedByItsWordAndKeptOnReopening() {
        MmkvStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        Dialog dialog = openRepeat("每次都提醒");
        // Picks custom mode by its word.
        tap(dialog, "自定义");
        ((ViewGroup) dialog.findViewById(R.id.llWeek)).getChildAt(0).performClick();
        close(dialog);
        // The label changes as soon as the mode is saved.
        assertEquals("自定义", repeatMode.getText().toString());

        dialog = openRepeat("自定义");
        // The reopened dialog shows day 0 still cleared, as it was saved.
        assertFalse(((ViewGroup) dialog.findViewById(R.id.llWeek)).getChildAt(0).isSelected());
        tap(dialog, "每次都提醒");
        close(dialog);
        assertEquals("每次都提醒", repeatMode.getText().toString());
        // The check made inside openRepeat is the test here: a third screen reads back every time.
        openRepeat("每次都提醒");
    }
}
