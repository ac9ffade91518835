/*
 * Hosts a PermissionLauncher in a bare ComponentActivity and answers its runtime request through
 * Robolectric's activity shadow, recording which callback fires in a shared list. The first
 * request is answered with a refusal. The second is made after the permission has been granted at
 * the application level, so it completes once the main looper is idled.
 */
package oms.mmc.actresult.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionLauncherTest {

    public static class HostActivity extends ComponentActivity {
        /**
         * Built as a field, so the launcher exists from construction, before setup drives the
         * activity through its lifecycle.
         */
        final PermissionLauncher launcher = new PermissionLauncher(this);
    }

    private static void answer(HostActivity activity, int grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Feeds the last recorded request back with a single result entry, so this only fits a
        // request for one permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grant});
    }

    @Test
    public void grantedAndRefusedRequestsReachTheirCallbacks() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;

        activity.launcher.requestPermissionWithCallbacks(permission,
                () -> { calls.add("granted"); return null; },
                context -> { calls.add("rationale"); return null; },
                () -> { calls.add("denied"); return null; });
        answer(activity, PackageManager.PERMISSION_DENIED);

        // Without a rationale to show, a refusal goes to onRationale, never to onDenied.
        assertEquals("[rationale]", calls.toString());

        // With the permission already granted, the request is answered without a dialog, and
        // idling the main looper lets the posted callback run.
        shadowOf(activity.getApplication()).grantPermissions(permission);
        activity.launcher.requestPermission(permission, () -> { calls.add("granted"); return null; });
        ShadowLooper.idleMainLooper();
        // The earlier entry stays in the list, so the expected text covers both requests in order.
        assertEquals("[rationale, granted]", calls.toString());
    }
}
