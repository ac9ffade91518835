/*
 * Covers two dialogs opened from the My widgets page, and the sound list on the wooden fish
 * settings page. The dialog tests find the dialog among the activity's fragments or as
 * Robolectric's latest dialog, then click its views and check the started intent or that it
 * closed. The sound test answers the widget and rule endpoints on the LocalApiServer rule and
 * opens WoodFishConfigActivity for type gj_dzmy_01. It waits for two sounds, then checks that
 * tapping the VIP one opens VipIntroActivity while the free sound stays selected.
 */
package com.velviria.almanac.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velviria.almanac.widget.R;
import com.velviria.almanac.widget.activity.MyWidgetsActivity;
import com.velviria.almanac.widget.activity.WoodFishConfigActivity;
import com.velviria.almanac.feature.vip.activity.VipIntroActivity;

import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import services.AppServices;

/** "My widgets" explains in a dialog how to add a widget to the desktop; the wooden fish's settings list its sounds, the VIP ones locked. */
@RunWith(RobolectricTestRunner.class)
public class WidgetHelpAndSoundsTest {

    /**
     * JUnit applies the rule around every test, so each test gets its own server and registers its
     * own answers.
     */
    @Rule
    public final LocalApiServer api = new LocalApiServer();


    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theHowToDialogNamesTheAppAndOffersCustomerService() {
        MyWidgetsActivity activity = Robolectric.buildActivity(MyWidgetsActivity.class).setup().get();
        // The title bar's right image opens the how-to dialog as a fragment.
        activity.findViewById(R.id.titleBar).findViewById(R.id.rightImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WidgetOperationDialog dialog = null;
        // If no WidgetOperationDialog is among the fragments, dialog stays null and the next line
        // fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WidgetOperationDialog) dialog = (WidgetOperationDialog) f;
        }
        Dialog window = dialog.getDialog();
        assertTrue(window.isShowing());
        String tips = ((TextView) window.findViewById(R.id.tvTips)).getText().toString();
        assertTrue(tips, tips.contains(app.getString(R.string.almanac_app_name)) && tips.contains("添加小部件"));

        window.findViewById(R.id.tvOther).performClick();
        Intent service = shadowOf(app).getNextStartedActivity();
        // The ext_data string is also the failure message, so a missing qtype parameter shows what
        // was sent.
        assertTrue(service.getStringExtra("ext_data"), service.getStringExtra("ext_data").contains("qtype=2890701"));

        window.findViewById(R.id.btnOk).performClick();
        // The looper is idled so the dismissal has run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(window.isShowing());
    }

    /** Where the desktop cannot pin a widget, the shortcut dialog names what it adds and how. */
    @Test
    public void theShortcutDialogSaysWhatItAdds() {
        MyWidgetsActivity activity = Robolectric.buildActivity(MyWidgetsActivity.class).setup().get();
        // The dialog is read back as the most recent one Robolectric saw shown, not through the
        // fragment manager.
        AppServices.getInstance().getWidgetProvider().showWidgetShortcutDialog(activity.getSupportFragmentManager(), null);
        Dialog window = ShadowDialog.getLatestDialog();
        assertEquals("添加桌面快捷方式", ((TextView) window.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(((TextView) window.findViewById(R.id.tvTips)).getText().toString().contains("快捷方式"));
    }

    /**
     * Builds one rule item whose content is itself an escaped JSON string. sound(801, 0, name,
     * url) yields {"id":801,"rule_sign":"ys","is_vip":0,"content":"{\"name\":…,\"url\":…}"}, and
     * is_vip 1 marks a VIP sound.
     */
    private static String sound(int id, int vip, String name, String url) {
        return "{\"id\":" + id + ",\"rule_sign\":\"ys\",\"is_vip\":" + vip
                + ",\"content\":\"{\\\"name\\\":\\\"" + name + "\\\",\\\"url\\\":\\\"" + url + "\\\"}\"}";
    }

    @Test
    public void theWoodenFishListsItsSoundsAndAVipSoundStaysLockedWithoutVip() throws Exception {
        // The widget's rule_config lists the ys sign, which both sounds below carry, tying them to
        // type gj_dzmy_01.
        api.answer("/app_component/widget/one", "{\"code\":\"200\",\"data\":{\"sign\":\"gj_dzmy_01\",\"rule_config\":\"[\\\"ys\\\"]\"}}");
        api.answer("/app_component/widget/rule", "{\"code\":\"200\",\"data\":[" + sound(801, 0, "木鱼", api.url("/sound/801.mp3")) + ","
                + sound(802, 1, "钟声", api.url("/sound/802.mp3")) + "]}");
        // Each sound url is answered too, so a fetch of either file gets a reply from the local
        // server.
        api.answer("/sound/801.mp3", "ID3");
        api.answer("/sound/802.mp3", "ID3");
        // As the widget list opens a wooden fish's settings.
        Intent open = new Intent(app, WoodFishConfigActivity.class).putExtra("FROM", 0).putExtra("TYPE", "gj_dzmy_01");
        // FROM 0 and TYPE gj_dzmy_01 are the extras the widget list passes, and the type matches
        // the sign answered above.
        WoodFishConfigActivity activity = Robolectric.buildActivity(WoodFishConfigActivity.class, open).setup().get();
        RecyclerView sounds = activity.findViewById(R.id.rvSound);
        // Two rows appear only after both answers have been fetched and parsed.
        assertTrue(MainThread.idleUntil(() -> sounds.getAdapter().getItemCount() == 2));
        sounds.measure(0, 0);
        // Measuring and laying out attaches both rows, so getChildAt(0) and getChildAt(1) exist.
        sounds.layout(0, 0, 1080, 600);
        TextView free = sounds.getChildAt(0).findViewById(R.id.tvName);
        TextView locked = sounds.getChildAt(1).findViewById(R.id.tvName);
        assertEquals("木鱼", free.getText().toString());
        assertEquals("钟声", locked.getText().toString());
        assertEquals(android.view.View.VISIBLE, sounds.getChildAt(1).findViewById(R.id.tvVip).getVisibility());
        // With no saved choice, the first, free sound starts selected.
        assertTrue(free.isSelected());

        locked.performClick();
        Intent vip;
        // The click may start other activities first, so recorded intents are drained until one
        // for VipIntroActivity appears or none is left; vip is null only when the queue ran out.
        while ((vip = shadowOf(app).getNextStartedActivity()) != null
                && !VipIntroActivity.class.getName().equals(vip.getComponent().getClassName())) { }
        assertTrue("VIP page not opened", vip != null);
        // A fresh layout applies any rebinding the click caused before selection is checked, and
        // without VIP the selection stays on the free sound.
        sounds.layout(0, 0, 1080, 600);
        assertTrue(free.isSelected());
        assertFalse(locked.isSelected());
    }
}
