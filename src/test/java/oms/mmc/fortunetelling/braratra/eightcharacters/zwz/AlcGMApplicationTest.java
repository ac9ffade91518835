package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.velviria.almanac.base.AlmanacApplication;
import com.velviria.almanac.main.SplashActivity;
import com.velviria.almanac.util.res.AlmanacPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.rate.UnlockDialogListener;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.pay.SubVipPayCallback;
import pay.core.PayVersionRegistry;

/** The app starts from the manifest's Application, its start-up steps run, and the launcher shows. */
@RunWith(RobolectricTestRunner.class)
public class AlcGMApplicationTest {

    @Test
    public void startsFromTheManifestApplicationAndLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AlcGMApplication);
        assertSame(app, AlmanacApplication.getInstance());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.getWindow().getDecorView().isShown());
        // The pay versions of every level: AlmanacApplication's and AlcGMBaseApplication's keys, and
        // AlcGMApplication's default pay version registered after the base pay set-up.
        PayVersionRegistry registry = ((AlmanacApplication) app).getVersionHelper();
        assertTrue(registry.createPayVersion(splash, "pay_version_manager_key") instanceof SubVipPayCallback);
        assertTrue(registry.createPayVersion(splash, "alc_key_unlock") instanceof UnlockDialogListener);
        // The first start migrates the old settings and marks the install.
        assertEquals(1, AlmanacPreferences.getLegacyVersion(app));
        assertTrue(AlmanacPreferences.isFirstInstall(app));
    }
}
