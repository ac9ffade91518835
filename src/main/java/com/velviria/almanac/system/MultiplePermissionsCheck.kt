/*
 * Requests several runtime permissions at once and turns the system's reply into a
 * PermissionResult that maps each permission name to whether it was granted. parseResult pairs the
 * returned names and grant codes by index, and returns null whenever the reply is incomplete.
 * PermissionResult then answers three questions: whether everything was granted, whether the app
 * can no longer prompt, and which user-facing groups were denied. Those group labels feed a dialog
 * whose confirm button opens this app's page in system settings.
 */
package com.velviria.almanac.system

import android.Manifest
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.velviria.almanac.base.R
import com.velviria.almanac.util.res.ResourceUtils
import ui.text.format2

class MultiplePermissionsCheck :
    ActivityResultContract<Array<String>, MultiplePermissionsCheck.PermissionResult?>() {

    /**
     * Builds the same request intent that AndroidX RequestMultiplePermissions uses, with the
     * permission names carried in the permissions extra.
     */
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PermissionResult? {
        // A result code other than RESULT_OK, or a missing data intent, yields null rather than a
        // partial result, so callers must handle null.
        if (resultCode != RESULT_OK) {
            return null
        }
        if (intent == null) {
            return null
        }

        val permissions =
            intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS)
        val grantResults =
            intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)

        // Missing or empty permission names, or missing grant codes, also yield null, so a
        // non-null result always holds at least one entry.
        if (permissions.isNullOrEmpty()) {
            return null
        }
        if (grantResults == null) {
            return null
        }

        val result = PermissionResult(permissions)

        // Names and grant codes are matched by position: for example ["CAMERA", "RECORD_AUDIO"]
        // with codes [0, -1] gives CAMERA true and RECORD_AUDIO false. A repeated name keeps the
        // last value.
        for (i in permissions.indices) {
            val permission = permissions[i]
            val isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED
            result.results[permission] = isGranted
        }

        return result
    }

    /**
     * 权限请求结果封装类
     * 提供比官方 Map<String, Boolean> 更丰富的辅助功能
     */
    class PermissionResult(private val permissions: Array<out String>) {
        // key: 权限名称, value: 是否授予
         val results = HashMap<String, Boolean>()

        /**
         * 是否**全部**授予
         */
        fun isAllGranted(): Boolean {
            // This is true for an empty map, but results from parseResult are never empty.
            return results.all { it.value }
        }

        /**
         * Returns true only when no requested permission may show a rationale any more, meaning
         * the system will not prompt again for any of them; a single one that can still be asked
         * makes it false.
         */
        fun isPermanentlyDenied(context: Activity): Boolean {
            // 如果全部允许了，不需要判断
            if (isAllGranted()) return false

            // 遍历所有权限
            for (permission in permissions) {
                // 如果这里返回 true，说明用户之前点了“拒绝”但没点“不再询问”
                // 也就是还可以再弹窗
                if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                    return false // 只要有一个可以再弹，就不算永久拒绝
                }
            }
            // 既然所有该弹的都弹不出来了，说明是永久拒绝
            return true
        }

        /**
         * A missing entry counts as denied, like false. Permissions with no label here are
         * skipped, so the list can be empty even when not everything was granted.
         */
        fun getDeniedLabels(): List<String> {
            val deniedList = mutableListOf<String>()

            //遍历结果，找出没通过的
            for (permission in permissions) {
                // 如果没授予
                if (results[permission] != true) {
                    // 匹配官方常量
                    val label = when (permission) {
                        // Several permissions share one label, for example the phone-related ones;
                        // the check below keeps only one copy of each label.
                        android.Manifest.permission.BODY_SENSORS -> "身體傳感器"

                        Manifest.permission.ANSWER_PHONE_CALLS -> "電話"
                        Manifest.permission.READ_PHONE_NUMBERS -> "電話"

                        Manifest.permission.READ_PHONE_STATE -> "電話"
                        Manifest.permission.CALL_PHONE -> "電話"

                        Manifest.permission.CAMERA -> "相機"
                        Manifest.permission.USE_SIP -> "電話"
                        Manifest.permission.RECORD_AUDIO -> "麥克風"
                        Manifest.permission.ACCESS_FINE_LOCATION -> "位置信息"
                        Manifest.permission.ACCESS_COARSE_LOCATION -> "位置信息"

                        Manifest.permission.WRITE_CONTACTS -> "手機賬號/通訊錄"
                        Manifest.permission.GET_ACCOUNTS -> "手機賬號/通訊錄"
                        Manifest.permission.READ_CONTACTS -> "手機賬號/通訊錄"

                        // === "短信" 组 ===
                        Manifest.permission.SEND_SMS,
                        Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.RECEIVE_MMS,
                        Manifest.permission.RECEIVE_WAP_PUSH,
                        Manifest.permission.READ_SMS -> "短信"

                        // === "通话记录" 组 ===
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.WRITE_CALL_LOG,
                        Manifest.permission.PROCESS_OUTGOING_CALLS -> {
                            // API 29+ 显示为通话记录，之前归入电话
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "通話記錄" else "電話"
                        }

                        // === "日历" 组 ===
                        Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR -> "日曆"

                        // === "语音" 组 ===
                        "com.android.voicemail.permission.ADD_VOICEMAIL" -> "電話"

                        // === "存储" 组 ===
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> "存儲"

                        // === "健身与运动" 组 ===
                        Manifest.permission.ACTIVITY_RECOGNITION -> "健身運動"

                        else -> null // 不处理未知权限
                    }
                    // Labels keep the order in which they first appear, so denied
                    // READ_PHONE_STATE, CAMERA and CALL_PHONE give ["電話", "相機"].
                    if (label != null && !deniedList.contains(label)) {
                        deniedList.add(label)
                    }
                }
            }
            return deniedList
        }

        /**
         * 显示统一的权限弹窗方法
         */
        fun showDialog(activity: Activity, message: String = buildDeniedMessage()) {
            // The default message is built when showDialog is called, from the permissions denied
            // at that moment.
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(message)
            builder.setCancelable(true)
            builder.setNegativeButton(R.string.oms_mmc_cancel) { dialog, which ->
                dismissDialog(dialog, which)
            }
            // Confirm opens the app's settings page and then closes the dialog. Cancel, back or
            // tapping outside only closes it.
            builder.setPositiveButton(R.string.oms_mmc_confirm) { dialog, which ->
                openAppSettings(activity)
                dismissDialog(dialog, which)
            }
            builder.create().show()
        }

        /**
         * Joins the labels with "、" and puts them into the localized denied-permission text, so
         * ["相機", "麥克風"] becomes "相機、麥克風" inside that sentence.
         */
        private fun buildDeniedMessage(): String {
            val labels = getDeniedLabels()
            val labelsText = labels.joinToString("、")
            // If format2 gives null, the message falls back to an empty string.
            return ResourceUtils.getStringById(R.string.base_permission_denied).format2(labelsText) ?: ""
        }

        private fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Opens the system details screen for this app's package, identified by a "package:" URI.
         */
        fun openAppSettings(context: Context) {
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            } catch (e: Exception) {
                // Any failure to start the settings screen is printed and swallowed, so the caller
                // gets no signal that it failed.
                e.printStackTrace()
            }
        }
    }
}
