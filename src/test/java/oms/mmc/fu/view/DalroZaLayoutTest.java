/*
 * Builds a DalroZaLayout over an adapter with one card, attaches it to an activity, and drives its
 * animations by advancing the main looper's clock in steps. One test plays the kaiguang spell and
 * waits for the listener's onKaiguangEnd. The other opens the layout with playScrollStatus and
 * then asks it to scroll past its last child. Both end by checking that the layout takes touches
 * again.
 */
package oms.mmc.fu.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import animation.AnimationCallbacks;
import animation.AnimationListenerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Opening a fu (kaiguang) plays the spell and, once it is over, tells the screen which card it was and lets touches in again. */
@RunWith(RobolectricTestRunner.class)
public class DalroZaLayoutTest {

    /**
     * Every factory returns a fresh plain view and updateCard does nothing, so only the layout's
     * own animation and touch handling is exercised.
     */
    private static DalroZaLayout oneCardLayout(final Activity host) {
        DalroZaLayout layout = new DalroZaLayout(host);
        layout.setAdapter(new DalroZaLayout.DalroZaAdapter<Object>() {
            @Override public View getCardView(int pos, View convertView, ViewGroup parent) { return new View(host); }
            @Override public int getCount() { return 1; }
            @Override public View createAddView() { return new View(host); }
            @Override public View createFooterView() { return new FrameLayout(host); }
            @Override public View createBottomView() { return new FrameLayout(host); }
            @Override public View createTopView(ViewGroup parent) { return new View(host); }
            @Override public View createLightView(ViewGroup parent) { return new View(host); }
            @Override public void updateCard(int pos, View view, View bp, int status, boolean setVisible) { }
        });
        return layout;
    }

    @Test
    public void kaiguangSpellEndsAndReportsTheCard() {
        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Collects every position reported to onKaiguangEnd, so a second report would fail the
        // size check.
        final List<Integer> ended = new ArrayList<Integer>();
        DalroZaLayout layout = oneCardLayout(host);
        layout.setOnDalroZaListener(new DalroZaLayout.DalroZaListener() {
            @Override public void onDalroZaBack() { }
            @Override public void onCoverOn(boolean isHalf) { }
            @Override public void onRequestFullScreen(boolean request) { }
            @Override public void onMinetiaEnd(int cur) { }
            @Override public void onKaiguangEnd(int cur) { ended.add(cur); }
            @Override public void onJiachiEnd(int cur) { }
            @Override public void onCentreChanged(int pos) { }
            @Override public void clickGuoQiTip() { }
            @Override public void onScrollToPositionFinish() { }
            @Override public void onScrollToEndFinish() { }
            @Override public void onScrollOnePositionFinish() { }
        });
        host.setContentView(layout);
        // init runs after the layout is the content view, and the idle lets anything it posted run
        // before the spell starts.
        layout.init();
        shadowOf(Looper.getMainLooper()).idle();

        layout.playKaiguang();
        // Advances the clock 100 ms at a time for at most 30 s of looper time, and stops as soon
        // as the end is reported.
        for (int i = 0; i < 300 && ended.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertEquals(1, ended.size());
        // Position 0 is the only card.
        assertEquals(0, (int) ended.get(0));
        assertTrue(layout.isInteractionEnabled());
    }

    @Test
    public void scrollToPositionPastTheLastCardLeavesTouchOn() {
        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DalroZaLayout layout = oneCardLayout(host);
        // A proxy answers every listener call with null, which fits because all of the listener's
        // methods return void.
        layout.setOnDalroZaListener((DalroZaLayout.DalroZaListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DalroZaLayout.DalroZaListener.class}, (proxy, method, args) -> null));
        host.setContentView(layout);
        layout.init();
        final boolean[] opened = {false};
        layout.playScrollStatus(new AnimationListenerStub() {
            @Override public void onAnimationEnd(AnimationCallbacks animation) { opened[0] = true; }
        });
        // Waits up to 10 s of looper time for playScrollStatus to report its end before scrolling.
        for (int i = 0; i < 100 && !opened[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        // One card plus the add card, so position 5 is past the last child and nothing scrolls.
        layout.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertTrue(opened[0]);
        // A scroll to a position out of range must not leave touch locked.
        assertTrue(layout.isInteractionEnabled());
    }
}
