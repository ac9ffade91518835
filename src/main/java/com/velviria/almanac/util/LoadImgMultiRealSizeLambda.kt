/*
 * Fills a FrameLayout with one child sized from the image's real size: an SVGAImageView that plays
 * the path when it ends in .svga, otherwise a plain ImageView loaded from the path. It first
 * records whether the frame already has a fixed width and height. Then ViewExt.calculateRealSize
 * runs LoadImgRealSizeLambda, which may set those sizes and flip the flags. The flags then decide
 * MATCH_PARENT versus WRAP_CONTENT and adjustViewBounds for the child.
 */
package com.velviria.almanac.util

import android.app.Activity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.velviria.almanac.base.util.SuperSVGAManage
import com.velviria.almanac.glide.loadImage
import com.opensource.svgaplayer.SVGAImageView
import kotlin.jvm.internal.Ref.BooleanRef
import viewext.ViewExt

// path: 文件路径，可空
// layoutWidthPx: 布局要求的宽
// imgRealWidthPX：宽
// imgRealHeightPX：高
// scaleType: 静态图缩放
internal class LoadImgMultiRealSizeLambda(
  private val layoutWidthPx: Float?,
  private val imgRealWidthPX: Float?,
  private val imgRealHeightPX: Float?,
  private val path: String?,
  private val scaleType: ImageView.ScaleType?
) : Function2<Activity, FrameLayout, Unit> {
  override fun invoke(context: Activity, fLayout: FrameLayout) {
    val layoutParams = fLayout.layoutParams
    // BooleanRef lets LoadImgRealSizeLambda update these flags in place; any value other than
    // WRAP_CONTENT, including MATCH_PARENT, counts as fixed.
    val isHasRealSizeX = BooleanRef()
    isHasRealSizeX.element = (layoutParams.width != WRAP_CONTENT)
    val isHasRealSizeY = BooleanRef()
    isHasRealSizeY.element = (layoutParams.height != WRAP_CONTENT)

    // Must run before the child is built, because the child's layout params read the flags this
    // step may set.
    ViewExt.calculateRealSize(
      layoutWidthPx,
      imgRealWidthPX,
      imgRealHeightPX,
      LoadImgRealSizeLambda(layoutParams, isHasRealSizeX, isHasRealSizeY, fLayout)
    )

    if (path?.endsWith(".svga") == true) {
      // Clearing first keeps repeated invocations from stacking children in the frame.
      fLayout.removeAllViews()
      // svga
      val sIv = SVGAImageView(context)
      // When either dimension still wraps content, adjustViewBounds lets the view size itself from
      // the drawable's aspect ratio.
      if (!isHasRealSizeX.element || !isHasRealSizeY.element) {
        sIv.adjustViewBounds = true
      }
      if (scaleType != null) {
        sIv.scaleType = scaleType
      }
      fLayout.addView(
        sIv,
        ViewGroup.LayoutParams(
          if (isHasRealSizeX.element) MATCH_PARENT else WRAP_CONTENT,
          if (isHasRealSizeY.element) MATCH_PARENT else WRAP_CONTENT
        )
      )

      val manage = SuperSVGAManage(context)
      manage.playOnline(path, sIv, null)
    } else {
      fLayout.removeAllViews()
      val iv = ImageView(context)
      if (!isHasRealSizeX.element || !isHasRealSizeY.element) {
        iv.adjustViewBounds = true
      }
      if (scaleType != null) {
        iv.scaleType = scaleType
      }
      fLayout.addView(
        iv,
        ViewGroup.LayoutParams(
          if (isHasRealSizeX.element) MATCH_PARENT else WRAP_CONTENT,
          if (isHasRealSizeY.element) MATCH_PARENT else WRAP_CONTENT
        )
      )
      // bitmap
      iv.loadImage(path)
    }
  }

}
