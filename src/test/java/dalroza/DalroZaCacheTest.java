/*
 * Checks that DalroZaCache.requestReload builds the talisman list grouped by type in rows of
 * wrappers and hands it to registered listeners, and that loadList afterwards returns the kept
 * list.
 */
package dalroza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator.DalroZaWrapper;

/** A reload lists the talismans of each type in rows of three, tells the listeners and keeps the list. */
@RunWith(RobolectricTestRunner.class)
public class DalroZaCacheTest {

    /**
     * Set by the listener; stays null until the reload delivers.
     */
    private List<List<DalroZaWrapper>> told;

    @Test
    public void reloadListsTalismansAndKeepsThem() {
        DalroZaCache cache = DalroZaCache.getInstance(RuntimeEnvironment.getApplication());
        // other tests' tasks may still hold the shared AsyncTask queue
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        cache.addListener(data -> told = data);
        cache.requestReload();
        // Polls up to 100 times at 50 ms, about five seconds, running main-looper work each round
        // until the listener fires.
        for (int i = 0; i < 100 && told == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        assertNotNull(told);
        // the home screen's tab 4 reads group 6 (type 7), so every type has its group
        assertEquals(9, told.size());
        // Group 6 holds type 7; the left item of its second row has id 3 and an empty list.
        DalroZaWrapper first = told.get(6).get(1);
        assertEquals(7, first.left.getType());
        assertEquals(3, first.left.getId());
        assertTrue(first.left.list.isEmpty());

        List<List<DalroZaWrapper>> kept = cache.loadList();
        assertEquals(9, kept.size());
        // A matching name shows that loadList returns the list the reload built.
        assertEquals(first.left.fuName, kept.get(6).get(1).left.fuName);
    }
}
