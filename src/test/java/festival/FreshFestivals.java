/*
 * Resets FestivalDatabase's static instance by reflection, so the next init builds it against the
 * calling test's application.
 */
package festival;

import data.festival.FestivalDatabase;

import java.lang.reflect.Field;

/** FestivalDatabase keeps the first test's application for the process; a test that reads festivals starts its own. */
public final class FreshFestivals {

    private FreshFestivals() {
    }

    /**
     * Call before FestivalDatabase.init; getDeclaredField throws if the class has no field named
     * instance.
     */
    public static void forget() throws Exception {
        Field instance = FestivalDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
