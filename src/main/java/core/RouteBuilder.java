/*
 * Wraps one ARouter Postcard so callers can chain extras and then open the page. build creates the
 * postcard for the path, and each with* call adds one extra to that same postcard and returns the
 * same builder. One of the navigate calls ends the chain, so extras must be added before it.
 */
package core;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * Builds a route to a page: the path with its extras, opened through ARouter.
 */
public final class RouteBuilder {

    /**
     * Created once per builder in the constructor; every with* call changes this one postcard.
     */
    private final Postcard postcard;

    private RouteBuilder(String path) {
        postcard = ARouter.getInstance().build(path);
    }

    public static RouteBuilder build(String path) {
        return new RouteBuilder(path);
    }

    public RouteBuilder withString(String key, String value) {
        postcard.withString(key, value);
        return this;
    }

    public RouteBuilder withStringArray(String key, String[] value) {
        // Writes straight into the postcard's extras Bundle instead of using a with* helper, so
        // the array travels with the other extras.
        postcard.getExtras().putStringArray(key, value);
        return this;
    }

    public RouteBuilder withInt(String key, int value) {
        postcard.withInt(key, value);
        return this;
    }

    public RouteBuilder withLong(String key, long value) {
        postcard.withLong(key, value);
        return this;
    }

    public RouteBuilder withBoolean(String key, boolean value) {
        postcard.withBoolean(key, value);
        return this;
    }

    public RouteBuilder withSerializable(String key, Serializable value) {
        postcard.withSerializable(key, value);
        return this;
    }

    /**
     * Opens the page from the application context, as a new task.
     */
    public Object navigate() {
        return postcard.navigation();
    }

    public Object navigate(Context context) {
        // Opens from the given context instead of the application context.
        return postcard.navigation(context);
    }

    public void navigateForResult(Activity activity, int requestCode) {
        // Unlike the navigate calls, this returns nothing; the result reaches the activity's
        // onActivityResult under requestCode.
        postcard.navigation(activity, requestCode);
    }
}
