/*
 * Top-level Android helpers for blurring bitmaps, checking activities and finding fragments,
 * converting units, reading resources, highlighting text, previewing images, tinting bars and
 * showing toasts. Most resource and toast helpers use Utils.getApp() instead of a passed Context,
 * so that application object must be available when they run. setTextWithHighlight formats a
 * string and then passes it to highlightText, and setStatusBarTint sizes its placeholder view with
 * getStatusBarHeight.
 */
package com.velviria.almanac.base.ext

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.velviria.almanac.base.util.GlideImageEngine
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.utils.Utils

import oms.mmc.util.CancelConfirmDialog

/**
 * Shrinks the image first, blurs the small copy and returns it at the reduced size. A 1000x800
 * input with the default scale 0.3 comes back as 300x240, so the caller must scale it up for
 * display. ScriptIntrinsicBlur accepts radii above 0 up to 25.
 */
fun blurBitmap(context: Context?, image: Bitmap, radius: Float, scale: Float = 0.3f): Bitmap {
    // 先将图片缩小
    val width: Int = Math.round(image.width * scale)
    val height: Int = Math.round(image.height * scale)
    val inputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
    // 创建输出 bitmap
    val outputBitmap = Bitmap.createBitmap(inputBitmap)
    // 创建渲染环境
    val rs = RenderScript.create(context)

    val intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

    // 创建输入和输出内存区块
    val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
    val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)

    // 设置模糊半径
    intrinsicBlur.setRadius(radius)
    // 传入输入内存区块
    intrinsicBlur.setInput(tmpIn)
    // 将输出数据保存到输出内存中
    intrinsicBlur.forEach(tmpOut)
    // 将输出内存中的数据复制到输出 bitmap
    tmpOut.copyTo(outputBitmap)
    return outputBitmap
}

/**
 * Compares this activity's class name with the top activity of the first running task. A null
 * receiver, a missing service, an empty task list or any thrown exception all give false.
 */
fun Activity?.isTopActivity(): Boolean {
    try {
        this?.let { context ->
            val activityName = context.javaClass.name
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            activityManager?.getRunningTasks(1)?.let {
                if (it.isNotEmpty()) {
                    return it[0]?.topActivity?.className == activityName
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Does nothing on a null view; the block runs from the listener's onSingleClick override, not
 * directly from onClick.
 */
fun View?.setClickBlock(block: () -> Unit) {
    this?.setOnClickListener(object : CancelConfirmDialog() {
        override fun onSingleClick(view: View?) {
            block()
        }
    })
}

/**
 * Adds 0.5 before truncating so positive values round to nearest: 10f at density 2.75 gives 27.5 +
 * 0.5 = 28.
 */
fun Float.dp2px(): Int {
    val scale: Float = Utils.getApp().resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}

fun View.getActivity(): Activity? {
    return ToastUtils.findActivity(context)
}

/**
 * API 23 and later resolve the color against the application theme; older versions use the
 * overload without a theme.
 */
fun getColorCompat(@ColorRes id: Int) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        Utils.getApp().resources.getColor(id, Utils.getApp().theme)
    } else {
        Utils.getApp().resources.getColor(id)
    }

/**
 * findFragment throws when the view is not under any fragment, so that case becomes null.
 */
fun View.findFragmentOrNull(): Fragment? {
    return try {
        findFragment<Fragment>()
    } catch (e: Throwable) {
        null
    }
}

/**
 * Returns null instead of throwing for a null index, a null or empty list, or an index outside 0
 * until size: a three-item list gives null for 3 and for -1.
 */
fun <T> List<T>?.getOrNull(index: Int?): T? {
    return try {
        if (index == null || this.isNullOrEmpty() || this.size <= index || index < 0) null
        else this[index]
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun getStatusBarHeight(): Int {
    // Reads the framework's own status_bar_height dimension from system resources, in pixels.
    val resources = Resources.getSystem()
    val resourceId =
        resources.getIdentifier("status_bar_height", "dimen", "android") // 获取状态栏高度的资源id
    return resources.getDimensionPixelSize(resourceId)
}

fun getStringById(id: Int): String = Utils.getApp().resources.getString(id)

fun getFormattedString(stringID: Int, arg: Any?): String {
    return Utils.getApp().resources.getString(stringID, arg)
}

/**
 * Colors every case-sensitive occurrence of input in the current text and returns the view for
 * chaining. The search resumes at the end of each match, so matches never overlap: text aaaa with
 * input aa gets spans 0 to 2 and 2 to 4. Empty text or empty input leaves the view unchanged.
 */
fun TextView.highlightText(
    input: String?,
    @ColorInt highLightColor: Int
): TextView {
    if (text.isEmpty() || input.isNullOrEmpty()) return this
    val spannableBuilder = SpannableStringBuilder(text)
    var position = text.indexOf(input)
    while (position != -1) {
        val end = position + input.length
        spannableBuilder.setSpan(
            ForegroundColorSpan(highLightColor),
            position,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        position = text.indexOf(input, end)
    }
    text = spannableBuilder
    return this
}

/**
 * Wraps the single url in a LocalMedia and opens the preview at index 0. The download button stays
 * hidden unless enableSaveIma is true.
 */
fun openImagePreview(
    activity: Activity,
    url: String,
    enableSaveIma: Boolean = false,
    removeListener: OnExternalPreviewEventListener? = null
) {
    val localMedia = LocalMedia().apply {
        path = url
    }
    PictureSelector.create(activity)
        .openPreview()
        .isHidePreviewDownload(!enableSaveIma)
        .setExternalPreviewEventListener(removeListener)
        .setImageEngine(GlideImageEngine())
        .startActivityPreview(0, false, arrayListOf(localMedia))
}

/**
 * Formats the string resource with input, using an empty string for null, then highlights input
 * inside the result. A null or empty input only sets the text.
 */
fun TextView.setTextWithHighlight(
    @StringRes stringId: Int,
    input: String?,
    @ColorInt highLightColor: Int
): TextView {
    text =  context.getString(stringId,input ?: "")
    highlightText(input, highLightColor)
    return this
}

fun Activity?.setNavigationBarColor(@ColorInt color: Int) {
    this?.window?.navigationBarColor = color
}

/**
 * Makes the system status bar transparent with content drawn beneath it, then paints a placeholder
 * view of status-bar height in the content frame. The view is found again by its tag, so repeat
 * calls recolor and re-show it instead of stacking new views. Any exception is printed and the
 * remaining steps are skipped.
 */
fun setStatusBarTint(activity: Activity, @ColorInt statusColor: Int) {
    val SDK_INT = Build.VERSION.SDK_INT
    try {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (SDK_INT >= Build.VERSION_CODES.M) {    // android6.0以后保留原有的浅色状态栏标志
            // Keeps only the existing light status bar flag and drops every other visibility flag
            // before adding the layout flags.
            window.decorView.systemUiVisibility = (
                    (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    )
        } else {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
        window.statusBarColor = Color.TRANSPARENT

        val contentFrameLayout = activity.findViewById<View>(android.R.id.content) as ViewGroup
        val fakeStatusBarTag = "TAG_STATUS_BAR"
        val mStatusBarView =
            contentFrameLayout.findViewWithTag<View>(fakeStatusBarTag) // 查找已添加的状态栏占位 view
        if (mStatusBarView != null) {
            if (mStatusBarView.visibility == View.GONE) {
                mStatusBarView.visibility = View.VISIBLE
            }
            mStatusBarView.setBackgroundColor(statusColor)
        } else {
            val statusBarView = View(activity)
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight()
            )
            statusBarView.layoutParams = lp
            statusBarView.setBackgroundColor(statusColor)
            statusBarView.tag = fakeStatusBarTag
            contentFrameLayout.addView(statusBarView)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun showToast(msg: String?, isLong: Boolean = false) {
    // Null or empty messages show nothing.
    if (msg.isNullOrEmpty()) return
    Toast.makeText(Utils.getApp(), msg, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}
