/*
 * Permission callback whose grant and denial handlers both have empty bodies, so neither outcome
 * triggers any action.
 */
package com.velviria.almanac.main

import permission.PermissionCallback as PermissionListener

class PermissionCallback : PermissionListener {
    /**
     * 权限申请通过全部权限
     */
    override fun onGranted() {

    }

    /**
     * 权限申请未允许的全部权限
     * @param deniedPermissions 未允许的全部权限
     */
    override fun onDenied(deniedPermissions: Array<String>) {

    }
}
