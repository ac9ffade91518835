/*
 * Checks one path through WXService: starting it with an account string must queue a start of that
 * service, running its start command must add tipView to the window manager, and clicking the copy
 * button must put the same string on the clipboard and stop the service.
 */
package com.velviria.almanac.settings.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.velviria.almanac.settings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The official-account tip that the settings start: it floats over the screen and its copy button copies the account and closes it. */
@RunWith(RobolectricTestRunner.class)
public class WXServiceTest {

    @Test
    public void theTipCopiesTheAccountAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears the services recorded by earlier tests, so the next started service read below is
        // the one that WXService.start queued.
        MainThread.forgetStartedServices(app);
        WXService.start(app, "sample_official_account");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WXService.class.getName(), started.getComponent().getClassName());

        // Robolectric records the queued intent but does not run it, so the service is built from
        // that intent and startCommand is driven here; the tip exists only after this.
        WXService service = Robolectric.buildService(WXService.class, started).create().startCommand(0, 1).get();
        android.view.WindowManager windows = (android.view.WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The window manager's shadow lists the views added to it, which is how the test sees that
        // the tip is on screen.
        assertTrue(((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windows)).getViews().contains(service.tipView));
        service.tipView.findViewById(R.id.weixin_float_dlg_btn_copy).performClick();

        assertEquals("sample_official_account", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // isStoppedBySelf is true only after the service stops itself, so one click must both copy
        // and close.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
