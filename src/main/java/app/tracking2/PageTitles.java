/*
 * Derives readable titles for activities and views for tracking events. getPageTitle prefers a
 * title registered in the tracker's super properties under the key DeviceInfo.describeObject
 * builds, then the support action bar title, then the activity title; getViewTitle combines that
 * with a per-view custom title tag.
 */
package app.tracking2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.liba_datapick.R;

import app.tracking.EventTracker;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

public class PageTitles {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

    public static String getPageTitle(Activity activity) {
        String pageTitle;
        if (activity == null) {
            return null;
        }
        try {
            Map<String, String> superProperties = EventTracker.getInstance().getSuperProperties();
            String describeObject = DeviceInfo.describeObject(activity);
            // A registered title applies only when its key string matches the class name plus
            // toString() of this activity exactly.
            if (superProperties.containsKey(describeObject)) {
                pageTitle = superProperties.get(describeObject);
            } else {
                pageTitle = null;
            }

            if (TextUtils.isEmpty(pageTitle) && activity instanceof AppCompatActivity) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                ActionBar actionBar = appCompatActivity.getSupportActionBar();
                if (actionBar != null && !TextUtils.isEmpty(actionBar.getTitle())) {
                    pageTitle = actionBar.getTitle().toString();
                }
            }

            if (TextUtils.isEmpty(pageTitle)) {
                // If getTitle() returns null the exception is caught and null is returned.
                pageTitle = activity.getTitle().toString();
            }

            return pageTitle;
        } catch (Exception e) {
        }

        return null;
    }

    public static String getViewTitle(Activity activity, View view) {
        String pageTitle = null;
        try {
            if (activity != null) {
                pageTitle = getPageTitle(activity);
            }

            String fragmentTitle = null;
            if (view != null) {
                // A tag that is not a String throws and is caught, making the result null.
                fragmentTitle = (String) view.getTag(R.id.auto_track_tag_view_fragment_custom_title);
            }
            if (!TextUtils.isEmpty(fragmentTitle) && !TextUtils.isEmpty(pageTitle)) {
                // Both present gives "page|fragment", e.g. "Home|Feed"; otherwise whichever one is
                // non-empty, or null.
                return String.format(Locale.CHINA, "%s|%s", pageTitle, fragmentTitle);
            } else if (!TextUtils.isEmpty(fragmentTitle)) {
                return fragmentTitle;
            } else if (!TextUtils.isEmpty(pageTitle)) {
                return pageTitle;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
