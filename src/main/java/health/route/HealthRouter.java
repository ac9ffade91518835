/*
 * Static helpers that open health screens through RouteBuilder paths, passing arguments as extras
 * under the ext_ keys. Screens opened for a result use request code 1002 for the test and
 * selection and 1001 for adding a contact, so the calling Activity can tell the results apart.
 */
package health.route;

import android.app.Activity;
import android.content.Context;

import java.io.Serializable;
import java.util.List;

import core.RouteBuilder;

public final class HealthRouter {

    public static void openMain(Context context, long dc) {
        RouteBuilder.build("/health/act/main")
                .withLong("ext_data", dc).navigate(context);
    }

    public static void openTestResult(Context context, Serializable data) {
        RouteBuilder.build("/health/act/testresult")
                .withSerializable("ext_data", data).navigate(context);
    }

    public static void openTest(Activity context) {
        RouteBuilder.build("/health/act/test")
                .navigateForResult(context, 1002);
    }

    /**
     * These overloads chain down to openDetailWithFlag, filling male with null and the flag with
     * false.
     */
    public static void openDetail(Context context, String title, List<? extends Serializable> items, int selectedKey, String bisexual) {
        openDetailWithExtras(context, title, items, selectedKey, null, bisexual);
    }

    public static void openDetailWithExtras(Context context, String title, List<? extends Serializable> items, int selectedKey, String male, String bisexual) {
        openDetailWithFlag(context, title, items, selectedKey, male, bisexual, false);
    }

    /**
     * The list itself is cast to Serializable, so the concrete list passed must implement it or
     * the call throws ClassCastException.
     */
    public static void openDetailWithFlag(Context context, String title, List<? extends Serializable> items, int selectedKey, String male, String bisexual, boolean flag) {
        RouteBuilder.build("/health/act/detail")
                .withBoolean("ext_tag", flag)
                .withString("ext_data", title)
                .withSerializable("ext_data_1", (Serializable) items)
                .withInt("ext_data_3", selectedKey)
                .withString("ext_data_4", male)
                .withString("ext_data_5", bisexual)
                .navigate(context);
    }

    public static void openSelected(Activity context) {
        RouteBuilder.build("/health/act/selected")
                .navigateForResult(context, 1002);
    }

    public static void openAddContact(Activity context) {
        openAddContactWithData(context, null);
    }

    /**
     * data may be null, as openAddContact passes it.
     */
    public static void openAddContactWithData(Activity context, Serializable data) {
        RouteBuilder.build("/health/act/addcontact")
                .withSerializable("ext_data", data)
                .navigateForResult(context, 1001);
    }

    /**
     * Navigates without the given Activity and not for a result.
     */
    public static void openContact(Activity context) {
        RouteBuilder.build("/health/act/contact").navigate();
    }

}
