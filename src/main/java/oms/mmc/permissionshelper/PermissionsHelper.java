/*
 * Requests runtime permissions for an Activity or a Fragment and reports the outcome to one
 * PermissionCallback. requestPermissions records the request code and asks only for the
 * permissions not yet held. The host must pass its onRequestPermissionsResult here, where results
 * for that code become onGranted or onDenied. The setters return this for chaining, and the
 * several activity setters all make the same call.
 */
package oms.mmc.permissionshelper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionCallback;

/**
 * Asks for runtime permissions for an activity or a fragment and tells its callback the outcome: onGranted
 * when all are held, else onDenied with those that are not. The host hands its onRequestPermissionsResult on
 * to this helper.
 */
public class PermissionsHelper {

    /**
     * Used only to show the rationale toast; when it is unset, no toast appears.
     */
    private Activity activity;
    private PermissionCallback callback;
    /**
     * Only the latest request's code is kept, so the result of an earlier request that arrives
     * later is ignored.
     */
    private int requestCode;
    /**
     * Set only by the rationale overload and never cleared, so it also applies to later requests
     * made without one.
     */
    private String[] rationale;

    public PermissionsHelper setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PermissionsHelper bind(Activity activity) {
        return setActivity(activity);
    }

    public PermissionsHelper bindActivity(Activity activity) {
        return setActivity(activity);
    }

    public PermissionsHelper attach(Activity activity) {
        return setActivity(activity);
    }

    public PermissionsHelper with(Activity activity) {
        return setActivity(activity);
    }

    public PermissionsHelper setPermissionCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public PermissionsHelper setCallback(PermissionCallback callback) {
        return setPermissionCallback(callback);
    }

    /**
     * Asks the target (an Activity or a Fragment) for the permissions that are not held yet; when all are
     * held already, the callback hears onGranted at once.
     */
    public void requestPermissions(Object target, int requestCode, String... permissions) {
        this.requestCode = requestCode;
        // The target must be a Fragment or a Context, and a Fragment must be attached, because
        // requireContext throws otherwise.
        Context context = target instanceof Fragment ? ((Fragment) target).requireContext() : (Context) target;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When all permissions are held, no system dialog and no result call follow, so onGranted
        // is called here. Otherwise a Fragment makes the request itself, so the result reaches the
        // Fragment.
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
        } else if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(missing.toArray(new String[0]), requestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) target, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * As above; the texts that say why the permissions are needed are shown when they are refused.
     */
    public void requestPermissions(Object target, int requestCode, String[] rationale, String... permissions) {
        this.rationale = rationale;
        requestPermissions(target, requestCode, permissions);
    }

    public void request(Object target, int requestCode, String... permissions) {
        requestPermissions(target, requestCode, permissions);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode || callback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant result counts as denied; e.g. [CAMERA,
            // RECORD_AUDIO] with results [0, -1] gives denied [RECORD_AUDIO].
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // A request that was broken off comes back with both arrays empty: nothing was granted.
        if (denied.isEmpty() && grantResults.length > 0) {
            callback.onGranted();
            return;
        }
        // Only the first rationale text is shown.
        if (rationale != null && rationale.length > 0 && activity != null) {
            Toast.makeText(activity, rationale[0], Toast.LENGTH_SHORT).show();
        }
        callback.onDenied(denied.toArray(new String[0]));
    }
}
