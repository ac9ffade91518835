/*
 * Opens 化符还愿 the way the app does, by replaying the navigator's recorded intent once the talisman
 * list has loaded, and counts the cards the screen lays out for a given type and id. start returns
 * the live controller so a test can drive the lifecycle later, while open also runs the main
 * looper's pending work and returns the activity. The second test tears the screen down halfway
 * through a burn, and it passes as long as nothing throws.
 */
package oms.mmc.fu.huafuhuanyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import dalroza.DalroZaCache;
import oms.mmc.fu.R;
import oms.mmc.fu.utils.DalroZaNavigator;

/** 化符还愿 opens from the navigator's intent and lays out one card per picture of the fu's set. */
@RunWith(RobolectricTestRunner.class)
public class HuaFuHuanYuanActivityTest {

    private static HuaFuHuanYuanActivity open(int type, int id) throws Exception {
        HuaFuHuanYuanActivity activity = start(type, id).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ActivityController<HuaFuHuanYuanActivity> start(int type, int id) throws Exception {
        // the screen reads the fu from the loaded talisman list, as the screens before it leave it
        DalroZaCache cache = DalroZaCache.getInstance(RuntimeEnvironment.getApplication());
        cache.requestReload();
        // Polls until the list is there, sleeping in real time and idling the main looper by
        // turns, for at most 500 passes.
        for (int i = 0; i < 500 && cache.loadList() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DalroZaNavigator.startHuaFuHuanYuan(host, type, id, "order-1");
        Intent started = shadowOf(host).getNextStartedActivity();
        // Checks that the navigator targets this screen before the intent is replayed into it.
        assertEquals(HuaFuHuanYuanActivity.class.getName(), started.getComponent().getClassName());
        // setup has taken the screen through create, start and resume; the controller is returned
        // so pause, stop and destroy can follow.
        return Robolectric.buildActivity(HuaFuHuanYuanActivity.class, started).setup();
    }

    private static int cards(Activity activity) {
        LinearLayout row = activity.findViewById(R.id.fy_huafu_fu_container);
        assertEquals(View.VISIBLE, row.getVisibility());
        // Every child of the card row is counted, so anything else placed in that row would count
        // as a card.
        return row.getChildCount();
    }

    @Test
    public void setsOfSeveralFuShowEachCardOthersOne() throws Exception {
        // 个人符 (type 7, id 3) is a set of five, 招财符 (id 6) of four; an ordinary fu is one card
        assertEquals(5, cards(open(7, 3)));
        assertEquals(4, cards(open(7, 6)));
        HuaFuHuanYuanActivity single = open(2, 1);
        assertEquals(1, cards(single));
        // An ordinary fu shows the burn button, and the finished view starts out gone.
        assertNotNull(single.findViewById(R.id.fy_huafu_button));
        assertEquals(View.GONE, single.findViewById(R.id.fy_huafu_success).getVisibility());
    }

    @Test
    public void leavingWhileTheFuBurnsEndsQuietly() throws Exception {
        ActivityController<HuaFuHuanYuanActivity> screen = start(2, 1);
        // frames come with the clock, as on a phone
        ShadowChoreographer.setPaused(true);
        screen.get().findViewById(R.id.fy_huafu_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The screen is paused, stopped and destroyed while the burn's animation is still under
        // way.
        screen.pause().stop().destroy();
        // the burn's cards would have reached the fire and ended by now
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
