/*
 * Checks the widget registry kept in MmkvStore. The registry holds per-group lists of installed
 * widget ids, a widget-to-group map and a per-widget wood-fish JSON config, and deleteWidget
 * undoes all three for one id. MmkvStore must be initialised with the application before any
 * WidgetIdStore call.
 */
package app.util4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velviria.almanac.util.MmkvStore;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetIdStoreTest {

    @Test
    public void installedWidgetsAndTheirGroupsSurviveInTheStore() {
        MmkvStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        assertTrue(WidgetIdStore.isWidgetInitialized());

        WidgetIdStore.saveWidgetGroupId(12, 3);
        WidgetIdStore.addWidgetId(3, 12);
        WidgetIdStore.addWidgetId(3, 15);
        // Adding 15 a second time leaves a single entry; the list keeps each id once, in insertion
        // order.
        WidgetIdStore.addWidgetId(3, 15);
        assertEquals(Arrays.asList(12, 15), WidgetIdStore.getInstalledWidgetIds(3));
        assertEquals(3, WidgetIdStore.getWidgetGroupId(12));

        WidgetIdStore.saveWoodFishConfig(12, "{\"name\":\"木鱼\",\"size\":2}");
        assertEquals("木鱼", WidgetIdStore.getWoodFishConfig(12).getName());

        // Deleting a widget takes it out of its group's list and drops its group and wood-fish config.
        WidgetIdStore.deleteWidget(12);
        assertEquals(Arrays.asList(15), WidgetIdStore.getInstalledWidgetIds(3));
        // -1 is returned for a widget with no stored group.
        assertEquals(-1, WidgetIdStore.getWidgetGroupId(12));
        assertNull(WidgetIdStore.getWoodFishConfig(12));
    }
}
