package app.util;

import java.util.List;

public class ListUtils {
    /**
     * whether the given list is not null and not empty.
     */
    public static boolean isNotEmpty(List list) {
        // Null and an empty list both give false.
        return list != null && list.size() > 0;
    }
}
