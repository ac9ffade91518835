/*
 * Sizes the given SVGAImageView through GlideUtil.setViewRealSize and then fills it. Paths ending
 * in .svga are played through SuperSVGAManage; any other path, including null, goes to
 * loadSvgaUrl.
 */
package com.velviria.almanac.util

import android.app.Activity
import android.content.Context
import com.velviria.almanac.base.util.SuperSVGAManage
import com.velviria.almanac.glide.loadSvgaUrl
import com.opensource.svgaplayer.SVGAImageView

internal class LoadSvgaImgLambda(
  // path: 文件路径，可空
  // layoutWidthPx: 布局要求的宽
  // imgRealWidthPX：宽
  // imgRealHeightPX：高
  private val layoutWidthPx: Float?,
  private val imgRealWidthPX: Float?,
  private val imgRealHeightPX: Float?,
  private val isPreventRecyclerHeight: Boolean,
  private val path: String?,
  private val context: Context
) : Function2<Activity, SVGAImageView, Unit> {
  private var listener: SuperSVGAManage.PlayCallback? = null

  override fun invoke(context: Activity, sIv: SVGAImageView) {
    GlideUtil.setViewRealSize(
      sIv,
      layoutWidthPx,
      imgRealWidthPX,
      imgRealHeightPX,
      isPreventRecyclerHeight
    )


    if (path?.endsWith(".svga") == true) {
      // svga
      val manage = SuperSVGAManage(this.context)
      manage.playOnline(path, sIv, null)
    } else {
      sIv.loadSvgaUrl(path)
    }
  }

}
