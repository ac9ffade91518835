/*
 * Walks from the flying-star page to its settings. It starts FeiXingActivity, taps the title bar's
 * right text, and builds the FeiXingSettingActivity that was started. It then reads the mode block
 * and the switch list from the content root. The mode texts must begin with the current-mode label
 * and include the unlock label. The switch at position 8, 关于飞星, must default to on and turn off
 * when tapped.
 */
package com.velviria.almanac.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.activity.FeiXingActivity;
import com.velviria.almanac.settings.R;
import com.velviria.almanac.util.MmkvStore;
import com.velviria.almanac.widget.AppThemeTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;

/** The flying-star page's settings button opens its settings: the two modes (the VIP one locked) and the switches. */
@RunWith(RobolectricTestRunner.class)
public class FeiXingSettingActivityTest {

    @Before
    public void freshFestivals() throws Exception {
        FreshFestivals.forget();
    }

    @After
    public void dropTheSwitch() {
        // Removing the key after each run keeps the default-true read below valid for the next
        // run.
        MmkvStore.remove("SETTING_FEI_XING_ABOUT");
    }

    @Test
    public void showsTheModesAndSavesAToggledSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        // The second argument is a time in milliseconds; the current time is passed.
        FeiXingActivity.Companion.start(app, System.currentTimeMillis());
        FeiXingActivity feixing = Robolectric.buildActivity(FeiXingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((AppThemeTitleBar) feixing.findViewById(R.id.titleBar)).getFullBinding().rightText.performClick();
        // The tap only records the settings intent, which is checked before the screen is built
        // from it.
        Intent opened = shadowOf(feixing).getNextStartedActivity();
        assertEquals(FeiXingSettingActivity.class.getName(), opened.getComponent().getClassName());
        FeiXingSettingActivity settings = Robolectric.buildActivity(FeiXingSettingActivity.class, opened).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The content view's first child is the page root; its child 0 is the mode block and child
        // 1 the switch RecyclerView.
        ViewGroup root = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        List<String> modes = ViewTexts.of(root.getChildAt(0));
        assertEquals(modes.toString(), settings.getString(R.string.setting_mode_current), modes.get(0));
        assertTrue(modes.toString(), modes.contains(settings.getString(R.string.setting_mode_unlock)));

        RecyclerView switches = (RecyclerView) root.getChildAt(1);
        // The default true is what comes back when the key is absent, which the @After removal
        // makes the starting case.
        assertTrue(MmkvStore.getBoolean("SETTING_FEI_XING_ABOUT", true));
        // Position 8 may be off screen, so the list is scrolled and idled first;
        // findViewByPosition returns null for positions that are not laid out.
        switches.scrollToPosition(8);
        shadowOf(Looper.getMainLooper()).idle();
        View about = switches.getLayoutManager().findViewByPosition(8);
        assertEquals("关于飞星", ViewTexts.of(about).get(0));
        // The row itself is tapped, not a nested switch, and that alone must flip the stored
        // value.
        about.performClick();
        assertFalse(MmkvStore.getBoolean("SETTING_FEI_XING_ABOUT", true));
    }
}
