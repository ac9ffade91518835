package permission;

/**
 * The outcome of a permission request made through PermissionsHelper.
 */
public interface PermissionCallback {

    /**
     * 权限申请通过全部权限
     */
    void onGranted();

    /**
     * 权限申请未允许的全部权限
     */
    void onDenied(String[] deniedPermissions);
}
