package permission;

/**
 * 权限申请结果
 */
public interface PermissionCallback {
    /** 申请的权限全部通过 */
    void onGranted();

    /** @param permissions 未允许的权限 */
    void onDenied(String[] permissions);
}
