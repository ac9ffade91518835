/*
 * Drives the merit step that follows a confirmed burn. The talisman cache is loaded first, 化符还愿 is
 * opened from the navigator's intent for type 2, id 1, and the burning fragment is found on the
 * screen and asked for its merit dialog directly. The activity result, the dialog's two radio rows
 * and its close button are then checked in the order a user meets them.
 */
package oms.mmc.fu.huafuhuanyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dalroza.DalroZaCache;
import oms.mmc.fu.R;
import oms.mmc.fu.utils.DalroZaNavigator;

/** A fu burned in 化符还愿 asks for the merit to give: one amount across both rows; closing it shows the finished state. */
@RunWith(RobolectricTestRunner.class)
public class HuaFuGongdeTest {

    @Test
    public void theMeritDialogTakesOneAmountAndClosingShowsTheFinishedState() throws Exception {
        DalroZaCache cache = DalroZaCache.getInstance(RuntimeEnvironment.getApplication());
        cache.requestReload();
        // Each pass sleeps in real time and also idles the main looper, so loading done off the
        // main thread and results posted back to it can both land; after 500 passes the test goes
        // on either way.
        for (int i = 0; i < 500 && cache.loadList() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DalroZaNavigator.startHuaFuHuanYuan(host, 2, 1, "order-1");
        // Under Robolectric the start is only recorded, so its intent is replayed below and the
        // screen gets exactly the navigator's extras.
        Intent started = shadowOf(host).getNextStartedActivity();
        HuaFuHuanYuanActivity activity = Robolectric.buildActivity(HuaFuHuanYuanActivity.class, started).setup().get();
        // Runs whatever the screen posted while starting, so the fragment is looked up afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        HuaFuFragment burning = (HuaFuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fy_huafu_fragment);

        // what a burning the order service confirmed ends in
        burning.showGongDeDialog();
        // Showing the dialog already sets the result to code 2300 with isHuaFuSuccess true, before
        // any amount is chosen.
        assertEquals(2300, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isHuaFuSuccess", false));
        Dialog merit = ShadowDialog.getLatestDialog();
        assertTrue(merit.isShowing());

        RadioGroup top = merit.findViewById(R.id.fy_huafu_gongde_top);
        RadioGroup bottom = merit.findViewById(R.id.fy_huafu_gongde_bottom);
        assertEquals(6, top.getChildCount() + bottom.getChildCount());
        ((RadioButton) top.getChildAt(1)).performClick();
        ((RadioButton) bottom.getChildAt(1)).performClick();
        // The two rows act as one group: checking in the bottom row leaves the top row with
        // nothing checked, which RadioGroup reports as -1.
        assertEquals(-1, top.getCheckedRadioButtonId());
        assertEquals("50", ((RadioButton) merit.findViewById(bottom.getCheckedRadioButtonId())).getText().toString());

        merit.findViewById(R.id.fy_huafu_gongde_close).performClick();
        // Closing dismisses the dialog and brings up the finished view even though no amount was
        // confirmed.
        assertFalse(merit.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fy_huafu_success).getVisibility());
    }
}
