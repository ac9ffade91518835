/*
 * Checks that Robolectric starts the Application named in the manifest and that its start-up has
 * run. The pay version registry must answer each level's keys with the expected handler types, and
 * the first start must have migrated the old settings and marked the install.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.velviria.almanac.base.AlmanacApplication;
import com.velviria.almanac.util.res.AlmanacPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.rate.UnlockDialogListener;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.pay.SubVipPayCallback;
import pay.core.PayVersionRegistry;

/** The app starts from the manifest's Application, and its start-up steps run. */
@RunWith(RobolectricTestRunner.class)
public class AlcGMApplicationTest {

    @Test
    public void theStartUpStepsRun() {
        // Robolectric builds the manifest's Application class, so this cast holds only if that
        // class extends AlmanacApplication.
        Application app = RuntimeEnvironment.getApplication();
        // The pay versions of every level: AlmanacApplication's and AlcGMBaseApplication's keys, and
        // AlcGMApplication's default pay version registered after the base pay set-up.
        PayVersionRegistry registry = ((AlmanacApplication) app).getVersionHelper();
        // createPayVersion takes an activity, so an unstarted plain one is built only to pass in.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertTrue(registry.createPayVersion(activity, "pay_version_manager_key") instanceof SubVipPayCallback);
        assertTrue(registry.createPayVersion(activity, "alc_key_unlock") instanceof UnlockDialogListener);
        // The first start migrates the old settings and marks the install.
        assertEquals(1, AlmanacPreferences.getLegacyVersion(app));
        assertTrue(AlmanacPreferences.isFirstInstall(app));
    }
}
