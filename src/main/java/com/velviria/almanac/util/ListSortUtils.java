/*
 * Sorts a list in place in ascending order by an integer field read reflectively from each
 * element. It returns the same list, or null if the sort itself throws.
 */
package com.velviria.almanac.util;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListSortUtils {
    public static <T> List<T> sortByField(List<T> list, String fieldName) {
        try {
            Collections.sort(list, new Comparator<T>() {
                @Override
                public int compare(T x, T y) {
                    int xInt = 0;
                    int yInt = 0;
                    try {
                        // getDeclaredField finds only fields declared on the element's own runtime
                        // class, not inherited ones.
                        Field xField = x.getClass().getDeclaredField(fieldName);
                        xField.setAccessible(true);
                        // The value is stringified and then parsed, so an Integer or a numeric
                        // String such as "42" works, while "1.5" or a null field fails.
                        xInt = Integer.parseInt(xField.get(x).toString());
                        Field yField = y.getClass().getDeclaredField(fieldName);
                        yField.setAccessible(true);
                        yInt = Integer.parseInt(yField.get(y).toString());
                    } catch (Exception e) {
                        System.out.println("排序失败，具体失败原因为：" + e.getLocalizedMessage());
                        // Any read or parse failure makes the pair compare as equal rather than
                        // aborting the sort.
                        return 0;
                    }

                    // Comparing rather than subtracting keeps values near the int limits from
                    // overflowing into the wrong sign.
                    if (xInt > yInt) {
                        return 1;
                    } else if (xInt < yInt) {
                        return -1;
                    }

                    return 0;
                }
            });
            return list;
        } catch (Exception e) {
            System.out.println("排序失败，原因：" + e.getLocalizedMessage());
        }

        // Reached only when Collections.sort throws, for example on an unmodifiable list or on an
        // inconsistent ordering caused by the equal-on-failure rule.
        return null;
    }
}
