/*
 * Null-safe emptiness test in which null counts as empty.
 */
package oms.mmc.app.eightcharacters.utils;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isNullOrEmpty(Collection co) {
        return co == null || co.isEmpty();
    }
}
