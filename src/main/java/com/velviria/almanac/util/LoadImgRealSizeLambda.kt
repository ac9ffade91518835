/*
 * Applies a computed width to a frame and derives its height from the image aspect ratio. It flags
 * each dimension it fixes, so LoadImgMultiRealSizeLambda can choose its child's layout params.
 */
package com.velviria.almanac.util

import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.jvm.internal.Ref.BooleanRef

internal class LoadImgRealSizeLambda(
  private val layoutParams: ViewGroup.LayoutParams,
  private val isHasRealSizeX: BooleanRef,
  private val isHasRealSizeY: BooleanRef,
  private val fLayout: FrameLayout
) : Function3<Float, Float, Float, Unit> {
  override fun invoke(theX: Float, imgWidth: Float, imgHeight: Float) {
    val realX = theX.toInt()
    if (realX > 0) {
      layoutParams.width = realX
      isHasRealSizeX.element = true
    }
    if (theX > 0 && imgWidth > 0 && imgHeight > 0) {
      // Example: theX 300 with a 600x400 image gives a height of 200; any non-positive input
      // leaves the height and its flag untouched.
      val realY = (theX / imgWidth * imgHeight).toInt()
      if (realY > 0) {
        layoutParams.height = realY
        isHasRealSizeY.element = true
      }
    }
    fLayout.layoutParams = layoutParams
  }

}
