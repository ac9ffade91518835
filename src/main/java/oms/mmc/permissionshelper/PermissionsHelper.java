package oms.mmc.permissionshelper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionCallback;

/**
 * 运行时权限申请：已有的权限直接回调 onGranted；其余向系统申请，结果由宿主的
 * onRequestPermissionsResult 转交 {@link #onRequestPermissionsResult}
 */
public class PermissionsHelper {

    private Activity activity;
    private PermissionCallback callback;
    private int requestCode = -1;

    public PermissionsHelper bindActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PermissionsHelper setPermissionCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * @param target     发起申请的 Activity 或 Fragment
     * @param deniedTips 给用户看的权限说明，由回调方自行提示
     */
    public void requestPermissions(Object target, int requestCode, String[] deniedTips, String... permissions) {
        requestPermissions(target, requestCode, permissions);
    }

    public void requestPermissions(Object target, int requestCode, String... permissions) {
        Context context = target instanceof Fragment ? ((Fragment) target).getActivity() : (Activity) target;
        if (context == null) context = activity;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted();
            return;
        }
        this.requestCode = requestCode;
        String[] request = missing.toArray(new String[0]);
        if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(request, requestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) target, request, requestCode);
        }
    }

    /** 其他请求码的结果不归本对象，忽略 */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode) return;
        this.requestCode = -1;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (callback == null) return;
        // 申请被打断时两个数组都是空的，算作未允许
        if (denied.isEmpty() && grantResults.length > 0) {
            callback.onGranted();
        } else {
            callback.onDenied(denied.toArray(new String[0]));
        }
    }
}
