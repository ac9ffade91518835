/*
 * Drives the wish screen end to end against a local HTTP stub. The stub registered before each
 * test records the method and form of the wish request. The test fills the three wish fields,
 * presses the screen's OK button and then the confirm button of the dialog that opens, and waits
 * until the activity finishes. The outgoing form is then checked, and so is the bean sent back in
 * the result intent under the same "shengpin" extra, which must carry the typed name and content.
 */
package com.velviria.callerel.writewish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** A wish written for goods the user holds is sent to the server and comes back on the goods. */
@RunWith(RobolectricTestRunner.class)
public class CbgWishActivityTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();
    /**
     * The stub's handler writes this on the server's thread and the test thread reads it after
     * waiting; volatile makes that write visible to the test thread.
     */
    private volatile String sentForm;

    @Before
    public void wishes() {
        // Every wish post is answered with user_wish_id 5. The handler keeps "METHOD form" so that
        // one assertion can check both the verb and the fields.
        server.answer("/treasure/user/goods/wish", ex -> {
            sentForm = ex.getRequestMethod() + " " + LocalApiServer.form(ex);
            return "{\"user_wish_id\":5}";
        });
    }

    @Test
    public void writtenWishIsSavedAndReturnedOnTheGoods() throws Exception {
        ShengPin pin = new ShengPin();
        // Goods id 7 is what the form must later contain as user_goods_id=7, which ties the
        // request to the goods passed in the intent.
        pin.setUser_goods_id(7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CbgWishActivity.class).putExtra("shengpin", pin);
        ActivityController<CbgWishActivity> controller = Robolectric.buildActivity(CbgWishActivity.class, intent).setup();
        CbgWishActivity activity = controller.get();
        // Runs the posted main-looper work so the screen is fully set up before its fields are
        // filled.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.cbgWishName)).setText("张三");
        ((EditText) activity.findViewById(R.id.cbgWishBirthday)).setText("甲子年丙寅月戊辰日庚申时");
        ((EditText) activity.findViewById(R.id.cbgWishContent)).setText("家人平安");
        activity.findViewById(R.id.cbgWishOk).performClick();
        // OK only opens a confirm dialog; the request goes out once that dialog's cbg_dialog_ok is
        // pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.cbg_dialog_ok).performClick();

        // The answer comes back off the main thread, so main-looper work keeps running until the
        // activity finishes rather than asserting at once.
        MainThread.idleUntil(activity::isFinishing);
        assertTrue(sentForm, sentForm.startsWith("POST ") && sentForm.contains("user_goods_id=7")
                && sentForm.contains("wish_name=张三") && sentForm.contains("wish_content=家人平安"));
        assertTrue(activity.isFinishing());
        assertEquals(CbgWishFragment.WISH_RESULT_CODE, shadowOf(activity).getResultCode());
        ShengPin back = (ShengPin) shadowOf(activity).getResultIntent().getSerializableExtra("shengpin");
        assertEquals("张三", back.getWish_name());
        assertEquals("家人平安", back.getWish_content());
    }
}
