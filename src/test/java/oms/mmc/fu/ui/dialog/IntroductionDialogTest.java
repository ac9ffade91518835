/*
 * Opens the introduction at page 8, which the test expects to be the last page, taps its done
 * button, and checks that the dialog has left the fragment manager.
 */
package oms.mmc.fu.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fu.R;

/** The talisman introduction opens at the page asked for; its last page offers the next step and closes on it. */
@RunWith(RobolectricTestRunner.class)
public class IntroductionDialogTest {

    @Test
    public void lastPageLeadsOnAndCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntroductionDialog dialog = IntroductionDialog.newInstance(8);
        // showNow commits at once, so the dialog's view exists when it is looked up.
        dialog.showNow(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        TextView done = dialog.requireView().findViewById(R.id.done);
        assertEquals(host.getString(R.string.done2), done.getText().toString());
        done.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up by its class name, the tag it is found under once shown.
        assertNull(host.getSupportFragmentManager().findFragmentByTag(IntroductionDialog.class.getName()));
    }
}
