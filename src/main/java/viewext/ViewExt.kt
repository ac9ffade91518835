/*
 * Hands sizes to a caller's block instead of computing them: each null input becomes 0f, so a
 * block that divides by the image width gets 0 when that width is missing. setViewRealSize adds
 * only an early exit for a null view before it reuses calculateRealSize, and the block runs at
 * once, in the same call.
 */
package viewext

import android.view.View

/**
 * 按布局要求的宽与图片的实际宽高给视图定尺寸：调用方的 block 据此算出宽高
 */
object ViewExt {

    /**
     * 把布局宽、图片宽、图片高（缺的按 0）交给 block
     */
    @JvmStatic
    fun calculateRealSize(
        layoutWidthPx: Float?,
        imgRealWidthPX: Float?,
        imgRealHeightPX: Float?,
        block: (Float, Float, Float) -> Unit
    ) = block(layoutWidthPx ?: 0f, imgRealWidthPX ?: 0f, imgRealHeightPX ?: 0f)

    /**
     * view 为 null 时什么也不做；否则连同 [calculateRealSize] 的三个值交给 block
     */
    @JvmStatic
    fun setViewRealSize(
        view: View?,
        layoutWidthPx: Float?,
        imgRealWidthPX: Float?,
        imgRealHeightPX: Float?,
        block: (View, Float, Float, Float) -> Unit
    ) {
        view ?: return
        calculateRealSize(layoutWidthPx, imgRealWidthPX, imgRealHeightPX) { width, imgWidth, imgHeight ->
            block(view, width, imgWidth, imgHeight)
        }
    }
}
