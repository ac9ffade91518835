/*
 * Renders a view into an ARGB_8888 bitmap sized to its content height, then passes that bitmap to
 * ImageSaveUtils under a fixed file name and shows a success toast. The height comes from the
 * first child for scroll views, from the sum of attached children for lists, and from the view's
 * own height otherwise.
 */
package oms.mmc.fu.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppContextHolder
import com.velviria.almanac.util.ImageSaveUtils
import com.talvavan.pay.ToastUtils
import oms.mmc.fu.R

object ViewCapture {

    // 截取ScrollView，getChildAt（0）的高度
    fun captureScrollView(rootView: View, saveCallBack: (Boolean) -> Unit): Bitmap {
        var height = 0
        when (rootView) {
            is ScrollView -> {
                // The first child holds the full scrollable content, so its height covers parts
                // scrolled out of sight.
                height = rootView.getChildAt(0).height
                // The child's background is set to R.drawable.white_drawable before drawing, and
                // it stays set after the capture.
                rootView.getChildAt(0).setBackgroundResource(R.drawable.white_drawable)
            }
            is NestedScrollView -> {
                height = rootView.getChildAt(0).height
                rootView.getChildAt(0).setBackgroundResource(R.drawable.white_drawable)
            }
            is ListView -> {
                val listView: ViewGroup = rootView
                val n: Int = listView.childCount
                // Only currently attached children are summed: three visible rows of 200 px give
                // 600, not the height of every adapter item.
                for (i in 0 until n) {
                    height += listView.getChildAt(i).height
                }
            }
            is RecyclerView -> {
                val listView: ViewGroup = rootView
                val n: Int = listView.childCount
                for (i in 0 until n) {
                    height += listView.getChildAt(i).height
                }
            }
            is ViewGroup -> {
                height = rootView.height
            }
            else -> {
                height = rootView.height
            }
        }
        // The width is the view's own width; a width or height of zero makes createBitmap throw,
        // so the view must already be laid out.
        val canvasBitmap: Bitmap = Bitmap.createBitmap(rootView.width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(canvasBitmap)
        rootView.draw(canvas)
        try {
            ImageSaveUtils.saveBitmap(
                AppContextHolder.getInstance().getContext(),
                canvasBitmap,
                "hepan_screenshot.jpg"
            )
            ToastUtils.showToast(AppContextHolder.getInstance().getContext(), "保存成功")
            // The callback fires only when saving succeeds; after an exception it is skipped and
            // the bitmap is still returned.
            saveCallBack(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return canvasBitmap
    }
}
