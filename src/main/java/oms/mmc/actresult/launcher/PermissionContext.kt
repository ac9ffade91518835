package oms.mmc.actresult.launcher

import androidx.activity.result.ActivityResultCaller

/**
 * 权限被拒绝时交给 onRationale 的上下文：发起请求的页面
 */
class PermissionContext(val caller: ActivityResultCaller)
