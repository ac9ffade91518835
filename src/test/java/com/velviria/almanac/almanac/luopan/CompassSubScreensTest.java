/*
 * Covers the compass's secondary screens, each started from a plain AppCompatActivity host whose
 * next started intent is then built into the real activity. A local API server answers the skins
 * list, a skin's description and the AI disk request, and MainThread.idleUntil waits for their
 * effects to appear. The tests check the calibration countdown, the skins list and the shop it
 * leads to, the layout of the introduction, the single request made by the AI reading, and that
 * saving the picture draws on the main thread.
 */
package com.velviria.almanac.almanac.luopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.luopan.activity.CompassAiActivity;
import com.velviria.almanac.almanac.luopan.activity.CompassIntroActivity;
import com.velviria.almanac.almanac.luopan.activity.CompassSkinActivity;
import com.velviria.almanac.base.bean.Compass;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;

/** The compass's own screens: calibration, the skins list, a skin's introduction and the AI reading. */
@RunWith(RobolectricTestRunner.class)
public class CompassSubScreensTest {

    @Rule
    public LocalApiServer server = new LocalApiServer();

    /**
     * Two skins: 金龍盤 has type 3 and a detail flag inside its nested JSON content, and 木紋盤 has type
     * 1 and no content.
     */
    private static final String SKINS = "{\"code\":\"200\",\"data\":["
            + "{\"id\":\"1\",\"title\":\"金龍盤\",\"type\":\"3\",\"tag\":\"jinlong\",\"sort\":\"1\",\"content\":\"{\\\"isHaveDetail\\\":\\\"1\\\"}\"},"
            + "{\"id\":\"2\",\"title\":\"木紋盤\",\"type\":\"1\",\"tag\":\"muwen\",\"sort\":\"1\"}]}";

    /**
     * A throwaway host whose only purpose is to give each screen's start helper an activity to
     * start from.
     */
    private AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void calibrationCountsDownAndThenOffersToFinish() {
        AppCompatActivity host = host();
        // The screen is started through its companion start helper, and the recorded intent builds
        // the screen, so it gets the same extras a real caller sends.
        CompassCalibrateUI.Companion.start(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        CompassCalibrateUI screen = Robolectric.buildActivity(CompassCalibrateUI.class, started).setup().get();
        View finish = screen.findViewById(R.id.btnFinish);
        assertTrue(finish.getVisibility() != View.VISIBLE);

        // Six seconds of main-looper time let the countdown run out. The progress text then reads
        // the finish string and the button becomes visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(screen.getString(R.string.almanac_compass_calibrate_finish),
                ((TextView) screen.findViewById(R.id.tvProgress)).getText().toString());
        assertEquals(View.VISIBLE, finish.getVisibility());
    }

    @Test
    public void skinsListTheServersCompassesAndALockedOneOpensTheShopWithItsSkins() throws Exception {
        server.answer("/luopan/pic", SKINS);
        AppCompatActivity host = host();
        CompassSkinActivity.Companion.start(host);
        CompassSkinActivity skins = Robolectric.buildActivity(CompassSkinActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = skins.getWindow().getDecorView();
        // Waits until the server's list is on screen, using the second skin's title as the sign.
        MainThread.idleUntil(() -> ViewTexts.of(root).contains("木紋盤"));
        List<String> texts = ViewTexts.of(root);
        assertTrue(texts.toString(), texts.contains("金龍盤") && texts.contains("木紋盤"));
        // the pull-to-refresh layout holds the lists, so it shows no note that it is empty
        assertFalse(texts.toString(), texts.contains(skins.getString(R.string.srl_content_empty)));

        // Tapping the view two levels above 木紋盤 must open the shop, because this skin, with type 1
        // and no content, is the locked one.
        TextView name = findText(root, "木紋盤");
        ((View) name.getParent().getParent()).performClick();
        Intent shop = shadowOf(skins).getNextStartedActivity();
        // The started intent must name LuoPanBuyActivity, and the shop is then built from that
        // same intent.
        assertEquals(LuoPanBuyActivity.class.getName(), shop.getComponent().getClassName());
        LuoPanBuyActivity buy = Robolectric.buildActivity(LuoPanBuyActivity.class, shop).setup().get();
        View shopRoot = buy.getWindow().getDecorView();
        // None of the three cover titles appear in the SKINS answer, and the test waits for the
        // first of them before it reads the shop's texts.
        MainThread.idleUntil(() -> ViewTexts.of(shopRoot).contains("高清家宅盘"));
        List<String> shown = ViewTexts.of(shopRoot);
        assertTrue(shown.toString(), shown.contains(buy.getString(R.string.almanac_luopan_buy_title)));
        // The carousel shows the covers side by side, not one cover per screen width.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("高清家宅盘", "高清三合盘", "高清三元盘")));
    }

    /** A skin's introduction: the title bar at the top, the disk in its square, its text and button seen under it. */
    @Test
    public void aSkinsIntroductionShowsItsText() throws Exception {
        server.answer("/luopan/clear/desc", "{\"code\":\"200\",\"data\":{\"id\":\"1\",\"name\":\"金龍盤\",\"desc\":\"金龍盤主財\"}}");
        AppCompatActivity host = host();
        // Built by hand with the same id, title, type, tag and content as the first skin in SKINS.
        Compass compass = new Compass("1", "金龍盤", "3", "jinlong", null, null, "1", "{\"isHaveDetail\":\"1\"}", null);
        CompassIntroActivity.Companion.start(host, compass);
        // visible() attaches the window, so layout runs and the sizes and visible rectangles
        // checked below are real.
        CompassIntroActivity intro = Robolectric.buildActivity(CompassIntroActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        TextView content = intro.findViewById(R.id.hdCompassIntroduceTvContent);
        MainThread.idleUntil(() -> "金龍盤主財".contentEquals(content.getText()));
        assertEquals("金龍盤主財", content.getText().toString());

        View disk = intro.findViewById(R.id.vCompassView);
        // The disk must have a height, must be square, and must sit wholly below the title bar.
        assertTrue(disk.getHeight() > 0 && disk.getWidth() == disk.getHeight());
        assertTrue(intro.findViewById(R.id.titleBar).getBottom() <= disk.getTop());
        assertTrue(content.getGlobalVisibleRect(new Rect()));
        TextView button = intro.findViewById(R.id.btnButton);
        // The button must show the VIP introduction string, and getGlobalVisibleRect is true only
        // if some part of the button is on screen.
        assertEquals(intro.getString(R.string.almanac_compass_intro_vip), button.getText().toString());
        assertTrue(button.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void theAiReadingAsksTheServerForTheCompassDisk() throws Exception {
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        // Counts the requests made to the disk endpoint, so the test can check that exactly one is
        // made.
        server.answer("/luopan/smart/disk", request -> {
            asked.incrementAndGet();
            return "{\"code\":\"200\",\"data\":\"payload\"}";
        });
        AppCompatActivity host = host();
        CompassAiActivity.Companion.start(host, "{\"id\":\"2\",\"title\":\"木紋盤\",\"tag\":\"muwen\"}");
        CompassAiActivity ai = Robolectric.buildActivity(CompassAiActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        MainThread.idleUntil(() -> asked.get() > 0);
        assertEquals(1, asked.get());
        // More than four texts on screen shows that the reading page filled in, though the exact
        // count is not fixed.
        assertTrue(ViewTexts.of(ai.getWindow().getDecorView()).size() > 4);
    }

    /** Saving the compass picture draws the screen on the main thread, which owns its views. */
    @Test
    public void savingThePictureDrawsTheScreenOnTheMainThread() throws Exception {
        server.answer("/luopan/smart/disk", "{\"code\":\"200\",\"data\":\"payload\"}");
        AppCompatActivity host = host();
        CompassAiActivity.Companion.start(host, "{\"id\":\"2\",\"title\":\"木紋盤\",\"tag\":\"muwen\"}");
        CompassAiActivity ai = Robolectric.buildActivity(CompassAiActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        // The status view is the third ancestor of tvChaoXiang, and the test waits until it is no
        // longer loading.
        com.galravan.widget.multiple.MultipleStatusView stateView = (com.galravan.widget.multiple.MultipleStatusView)
                ai.findViewById(R.id.tvChaoXiang).getParent().getParent().getParent();
        MainThread.idleUntil(() -> !stateView.isLoading());
        // a view in the saved part of the screen notes each thread that draws it
        List<Thread> drawnOn = new java.util.concurrent.CopyOnWriteArrayList<>();
        View marker = new View(ai) {
            @Override
            protected void onDraw(android.graphics.Canvas canvas) {
                drawnOn.add(Thread.currentThread());
            }
        };
        marker.setWillNotDraw(false);
        stateView.addView(marker, new android.view.ViewGroup.LayoutParams(10, 10));
        shadowOf(Looper.getMainLooper()).idle();
        // The idle above lets the first layout and draw happen, and clearing the list here means
        // only the draws caused by saving are counted.
        drawnOn.clear();

        // the picture goes to the first new entry in the gallery
        shadowOf(ai.getApplicationContext().getContentResolver()).setNextDatabaseIdForInserts(0);
        // With the id counter set to 0, the first insert's Uri ends in /1, which is the Uri this
        // byte stream is registered for.
        shadowOf(ai.getApplicationContext().getContentResolver()).registerOutputStream(
                android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"),
                new java.io.ByteArrayOutputStream());
        // the screenshot button ends the row; the user then allows every permission asked
        android.view.ViewGroup row = (android.view.ViewGroup) ai.findViewById(R.id.vCompassChange).getParent();
        row.getChildAt(row.getChildCount() - 1).performClick();
        String[] asked = shadowOf(ai).getLastRequestedPermission().requestedPermissions;
        // Answers the last permission request with a zero-filled results array, and 0 is
        // PERMISSION_GRANTED for each permission.
        ai.onRequestPermissionsResult(shadowOf(ai).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
        String saved = ai.getString(R.string.base_bitmap_save_success);
        // Waits for the save-success toast, then requires at least one recorded draw and that
        // every draw ran on the main looper's thread.
        MainThread.idleUntil(() -> saved.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(saved, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(drawnOn.isEmpty());
        assertEquals(Collections.singleton(Looper.getMainLooper().getThread()), new java.util.HashSet<>(drawnOn));
    }

    /**
     * Searches depth first for the first TextView whose text equals the given string, and returns
     * null when none does.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
