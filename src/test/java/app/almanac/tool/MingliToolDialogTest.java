/*
 * Opens the tool dialog on a Robolectric activity with today's almanac data, then dismisses it,
 * and checks isShowing after each step.
 */
package app.almanac.tool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.velviria.almanac.base.algorithmic.AlmanacDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The almanac's tool dialog (明理工具) opened over the page and closed again. */
@RunWith(RobolectricTestRunner.class)
public class MingliToolDialogTest {

    @Test
    public void isShowingWhileOpenAndNotAfterDismiss() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MingliToolDialog dialog = new MingliToolDialog(activity);

        dialog.show(AlmanacDataManager.getAlmanacData(activity, Calendar.getInstance()));
        assertTrue(dialog.isShowing());

        // Whatever the true argument selects, the dialog must no longer report that it is showing.
        dialog.dismiss(true);
        assertFalse(dialog.isShowing());
    }
}
