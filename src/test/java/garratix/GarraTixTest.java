/*
 * Robolectric tests of the 求签 pages. The provider route must start GarraTixActivity, and a shake
 * tap must write a lot number in Chinese numerals from 一 to 一百. A first-visit page must survive
 * recreation, and both pages must lay their title bar above their content.
 */
package garratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.almanac.gm.garratix.R;
import com.velviria.almanac.util.MmkvStore;
import oms.mmc.almanac.gm.garratix.ui.GarraTixActivity;
import oms.mmc.almanac.gm.garratix.ui.JieQianActivity;
import services.AppServices;

/** The 求签 module's route opens the shaking page; a tap on the shake button draws a lot of 1 to 100. */
@RunWith(RobolectricTestRunner.class)
public class GarraTixTest {

    @Test
    public void shakingDrawsALot() {
        Application app = RuntimeEnvironment.getApplication();
        // The route starts the activity from the application, so the intent is read from the
        // application's shadow.
        AppServices.getInstance().getGarraTixProvider().openAiGarraTix(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GarraTixActivity.class.getName(), started.getComponent().getClassName());

        GarraTixActivity page = Robolectric.buildActivity(GarraTixActivity.class, started).setup().get();
        page.findViewById(R.id.ivShake).performClick();
        String lot = ((TextView) page.findViewById(R.id.tvNum)).getText().toString();
        // The pattern accepts 一 to 九, 十 and 十一 to 十九, forms such as 三十五 up to 九十九, and 一百, which
        // covers 1 to 100.
        assertTrue(lot, lot.matches("第(十[一二三四五六七八九]?|[一二三四五六七八九](十[一二三四五六七八九]?)?|一百)籤"));
    }

    @Test
    public void turningThePhoneWhileTheReadyDialogShowsKeepsThePage() {
        // A first visit: the ready dialog's end would show the shake tip. The page's own end closed the dialog and threw.
        MmkvStore.putBoolean("garratix_is_first", true);
        // recreate stands in for turning the phone while that dialog is up.
        GarraTixActivity page = Robolectric.buildActivity(GarraTixActivity.class).setup().recreate().get();
        assertTrue(page.findViewById(R.id.ivShake).isShown());
    }

    /** The shaking page and 解签 have their title bar (返回) at the top, over the page. */
    @Test
    public void theShakingPageAndJieQianHaveTheirTitleBarAtTheTop() {
        GarraTixActivity page = Robolectric.buildActivity(GarraTixActivity.class).setup().get();
        JieQianActivity jieQian = Robolectric.buildActivity(JieQianActivity.class).setup().get();
        // Runs pending layout so the views have positions and heights.
        ShadowLooper.idleMainLooper();
        assertAbove(page.findViewById(R.id.titleBar), page.findViewById(R.id.ivShake));
        assertAbove(jieQian.findViewById(R.id.titleBar), jieQian.findViewById(R.id.btnSend));
    }

    private static void assertAbove(View bar, View below) {
        // The bar must have a height and must end no lower than the top of the view below it.
        assertTrue(bar.getTop() + "+" + bar.getHeight() + " over " + below.getTop(), bar.getHeight() > 0 && bar.getBottom() <= below.getTop());
    }
}
