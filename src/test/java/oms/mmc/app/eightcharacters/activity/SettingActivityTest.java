/*
 * Exercises the settings activity under Robolectric: the list's row count against its title array,
 * the reminder switch and algorithm radio buttons as seen through BaZiPrefs, a review row whose
 * immediate return shows a failure toast, and a row that opens the in-app browser. Rows are picked
 * by child position after setup, so the tests depend on the order of the title array.
 */
package oms.mmc.app.eightcharacters.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.preference.PreferenceManager;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;

/** 设置 of the bazi screen (its toolbar's left button): the list, the daily reminder switch, the algorithm choice and the review row. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void showsItsRowsAndKeepsTheReminderAndAlgorithmChoices() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Drains posted main-thread work so the adapter and toolbar are filled before anything is
        // counted or read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = settings.findViewById(R.id.baziMainMeRV);
        String[] titles = settings.getResources().getStringArray(R.array.bazi_person_center_titles2);
        // One adapter item for each entry of the title array.
        assertEquals(titles.length, list.getAdapter().getItemCount());
        assertTrue(ViewTexts.of(settings.getWindow().getDecorView()).toString(),
                ViewTexts.of(settings.getWindow().getDecorView()).contains(settings.getString(R.string.eightcharacters_setting)));

        Switch reminder = settings.findViewById(R.id.bazi_setting_notice_open);
        // With fresh preferences the switch starts checked; one click must turn local push off in
        // BaZiPrefs.
        assertTrue(reminder.isChecked());
        reminder.performClick();
        assertFalse(BaZiPrefs.isLocalPushEnabled(settings));

        // Each radio button writes the choice at once, read back through the static
        // isUseOldAlgorithm; old then new proves both directions.
        settings.findViewById(R.id.bazi_setting_suanfaRbOld).performClick();
        assertTrue(BaZiPrefs.isUseOldAlgorithm());
        settings.findViewById(R.id.bazi_setting_suanfaRbNew).performClick();
        assertFalse(BaZiPrefs.isUseOldAlgorithm());
    }

    @Test
    public void aQuickReturnFromTheMarketIsNoReview() {
        // The row at index 4 is the review row this test targets.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        ((RecyclerView) controller.get().findViewById(R.id.baziMainMeRV)).getChildAt(4).performClick();

        // A pause followed at once by a resume stands for returning from the market straight away;
        // the activity must then show the failure toast and leave is_haoping_success unset, and
        // the false default means an absent key also passes.
        controller.pause().resume();
        assertEquals(controller.get().getString(R.string.bazi_perosn_analyze_xinggefenxi_haoping_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("is_haoping_success", false));
    }

    @Test
    public void theFacebookRowOpensThePageInTheBaziBrowserUnderTheAppsName() {
        // The row at index 5 is the one that opens the page in the bazi browser.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((RecyclerView) settings.findViewById(R.id.baziMainMeRV)).getChildAt(5).performClick();

        // Read from the application's shadow, which records starts from any context, not only from
        // the activity.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), page.getComponent().getClassName());
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, page).setup().get();
        // Lets the browser's posted work run so its title and first load are in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ViewTexts.of(browser.getWindow().getDecorView()).toString(),
                ViewTexts.of(browser.getWindow().getDecorView()).contains(settings.getString(R.string.bazi_app_name)));
        WebView web = findWebView(browser.getWindow().getDecorView());
        // Only the prefix is checked, so any path or query after it passes; the message is the
        // loaded URL.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("https://www.facebook.com/sample.page/"));
    }

    /**
     * Depth-first search returning the first WebView under the view, or null if none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
