/*
 * View and Activity helpers: click wrapping, inflater access, walking Context wrappers to the
 * Activity, choosing a FragmentManager, running code after layout, and reading status bar height
 * and changing status bar flags. It also has small helpers that build log strings. getActivity is
 * the shared lookup used by findActivity, ToastUtils and the pager binding in TabExt.
 */
package com.velviria.almanac.expansion

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import oms.mmc.util.CancelConfirmDialog

/**
 * 防连点的点击
 */
infix fun <T : View> T.onClick(block: (T) -> Unit) {
    // The receiver is captured with its type T, so block gets the concrete view type rather than
    // the plain View the listener receives. block runs from the listener's onSingleClick override.
    val view = this
    setOnClickListener(object : CancelConfirmDialog() {
        override fun onSingleClick(v: View?) {
            block(view)
        }
    })
}

fun onViewClick(view: View, block: (View) -> Unit) = view.onClick(block)

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun View.inflaterOf(): LayoutInflater = LayoutInflater.from(context)

/**
 * 沿 ContextWrapper 找到所在的 Activity
 */
fun Context.getActivity(): Activity? {
    // Each ContextWrapper is unwrapped through baseContext until an Activity appears. Application
    // and service contexts, and any plain Context, end with null.
    var ctx: Context? = this
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

fun View.findActivity(): Activity? = context.getActivity()

/**
 * 视图所在 Fragment 的子 FragmentManager，不在 Fragment 里时用 Activity 的
 */
fun View.findFragmentManager(): FragmentManager? {
    // findFragment throws IllegalStateException for views outside any fragment, so that case uses
    // the activity's manager. The result is null when there is neither.
    val fragment: Fragment? = try {
        findFragment()
    } catch (e: IllegalStateException) {
        null
    }
    return fragment?.childFragmentManager ?: (findActivity() as? FragmentActivity)?.supportFragmentManager
}

fun getFragmentTag(fragment: Fragment?): String = fragment?.javaClass?.name ?: ""

fun createIntent(context: Context, cls: Class<*>): Intent = Intent(context, cls)

/**
 * 布局完成后执行一次
 */
fun View.afterLayout(block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before running block, so block runs once even if it
            // causes another layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}

/**
 * 已有尺寸时立即执行，否则等布局完成
 */
fun View.waitForLayout(block: () -> Unit) {
    // A view that already has a nonzero size runs block at once. A zero-sized view waits for the
    // next global layout.
    if (width > 0 && height > 0) block() else afterLayout(block)
}

@JvmName("statusBarHeightOf")
fun getStatusBarHeight(context: Context): Int {
    // Looks up the system dimension by name and returns 0 when the platform does not define it.
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

fun Context.getStatusBarHeight(): Int = getStatusBarHeight(this)

val Context.statusBarHeight: Int
    @JvmName("statusBarHeight") get() = getStatusBarHeight(this)

/**
 * 内容延伸到透明的状态栏下
 */
fun Activity.setStatusBarTranslucent(translucent: Boolean) {
    if (translucent) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect.
        // LAYOUT_FULLSCREEN then draws content under the bar, and LAYOUT_STABLE keeps the insets
        // steady.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    } else {
        // Turning translucency off clears only the two layout flags. The transparent color and the
        // window flag stay as they were.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
    }
}

fun Activity.setFullStatusBar(full: Boolean) = setStatusBarTranslucent(full)

/**
 * 浅色状态栏（深色图标）
 */
fun Activity.setLightStatusBar(light: Boolean) {
    // The light status bar flag exists only from API 23, so older devices keep their icons
    // unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

/**
 * 日志里的视图描述：类名与 id 名
 */
fun View.toStr(): String {
    // getResourceEntryName throws for ids with no resource entry, such as generated ids, so the
    // numeric id is used instead.
    val idName = if (id != View.NO_ID) {
        try {
            resources.getResourceEntryName(id)
        } catch (e: Exception) {
            id.toString()
        }
    } else "no_id"
    return "${javaClass.simpleName}($idName)"
}

fun Any.logTag(): String = javaClass.simpleName

fun IntArray.toStr(): String = contentToString()

fun TextView.setTextWithColor(text: String?, color: Int) {
    // The whole text is colored, and null text becomes empty.
    this.text = SpannableString(text ?: "").apply {
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
