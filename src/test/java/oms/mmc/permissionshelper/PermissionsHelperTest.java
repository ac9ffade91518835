/*
 * Checks that PermissionsHelper passes a permission result to its callback only when the result
 * carries the code of the request it is waiting on. The helper is bound to a Robolectric activity.
 * A permission that is already granted is answered at once. Others are asked through the activity
 * and answered when the test feeds onRequestPermissionsResult.
 */
package oms.mmc.permissionshelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import permission.PermissionCallback;

@RunWith(RobolectricTestRunner.class)
public class PermissionsHelperTest {

    @Test
    public void resultsReachTheCallbackOnlyForTheirRequest() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> results = new ArrayList<>();
        // One callback records every answer in order, so the list shows both which results arrived
        // and that stray ones did not.
        PermissionsHelper helper = new PermissionsHelper().bindActivity(activity).setPermissionCallback(new PermissionCallback() {
            @Override
            public void onGranted() {
                results.add("granted");
            }

            @Override
            public void onDenied(String[] permissions) {
                results.add("denied " + Arrays.toString(permissions));
            }
        });

        // Already granted: answered at once, nothing is asked.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        helper.requestPermissions(activity, 100, Manifest.permission.CAMERA);
        assertEquals(Arrays.asList("granted"), results);

        // WRITE_EXTERNAL_STORAGE is not granted, so this request goes through the activity under
        // code 105.
        helper.requestPermissions(activity, 105, new String[]{"存儲文件權限"}, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(105, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The result under code 100, from the request already answered, must not reach the
        // callback. Only the 105 denial does, as the next assert shows.
        helper.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        helper.onRequestPermissionsResult(105, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList("granted", "denied [android.permission.WRITE_EXTERNAL_STORAGE]"), results);

        // A request that was broken off grants nothing.
        helper.requestPermissions(activity, 105, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Empty arrays, which is how an interrupted request is delivered, are expected to give
        // onDenied with no names and never onGranted.
        helper.onRequestPermissionsResult(105, new String[0], new int[0]);
        assertEquals("denied []", results.get(2));
    }
}
