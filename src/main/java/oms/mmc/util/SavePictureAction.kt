/*
 * Decodes a Base64 image and saves it under the given name, or under a timestamped
 * compass_picture_*.png name when none is given. The saver's result is reported through callback.
 * If decoding fails, invoke returns without calling callback at all.
 */
package oms.mmc.util

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import oms.mmc.actresult.launcher.RationaleChecker

/**
 * 保存图片
 * 1、base64转bitmap
 * 2、保存bitmap，并回调保存结果
 */
internal class SavePictureAction(
    private val name: String?,
    private val base64: String?,
    private val callback: (Boolean) -> Unit,
    private val activity: FragmentActivity
) : () -> Unit {

    override fun invoke() {
        val tmpName = "compass_picture_${System.currentTimeMillis()}.png"
        val realName = if (name != null && !TextUtils.isEmpty(name)) name else tmpName
        val bitmap = BitmapDecoder.decodeBitmap(base64) ?: return
        callback(PathURIUtil.savePicture(RationaleChecker.from(activity), bitmap, realName))
    }
}
