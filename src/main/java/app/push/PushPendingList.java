/*
 * Holds a static, process-wide list of pending push strings and a key name. Callers can copy the
 * list into a new array in iteration order.
 */
package app.push;

import java.util.ArrayList;
import java.util.List;

public class PushPendingList {

    public static String pushNotifyKey = "open_push_notify";
    public static List<String> pendingPushes = new ArrayList<>();

    public static  String[] pendingPushArray() {
        String[] pendingPushArray;
        final int[] i = {0};
        pendingPushArray = new String[pendingPushes.size()];
        for(String item : pendingPushes){
            pendingPushArray[i[0]++] = item;
        }
        return pendingPushArray;
    }
}
