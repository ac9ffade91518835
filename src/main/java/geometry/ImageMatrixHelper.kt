/*
 * Works out where an image sits inside a view for a given ImageView.ScaleType: the scale factors
 * and the left/top offset of the scaled image, exposed as read-only properties. computeMatrix is
 * the only writer: it resets every value, then fills in just the ones the chosen scale type needs,
 * so the properties always describe the last call that got past the zero-size check.
 * offsetX/offsetY are in view pixels after scaling and can be negative when the image overflows,
 * and isWidthFitted records whether the view width decided the scale.
 */
package geometry

import android.widget.ImageView

/**
 * 本类提供ImageView的对应的缩放类型计算.
 */
class ImageMatrixHelper {

    /**
     * x轴偏移量.
     */
    var offsetX: Float = 0F
        private set
    /**
     * y轴偏移量.
     */
    var offsetY: Float = 0F
        private set
    /**
     * x轴缩放比例.
     */
    var scaleX: Float = 1F
        private set
    /**
     * y轴缩放比例.
     */
    var scaleY: Float = 1F
        private set
    /**
     * 缩放比例。
     */
    private var scale = 1F

    /**
     * 按宽度适配图像.
     */
    var isWidthFitted: Boolean = false
        /**
         * True when the view width set the scale; FIT_XY sets it when widthScale exceeds
         * heightScale.
         */
        private set


    /**
     * Restores identity values so a branch that sets only some fields, such as CENTER setting only
     * offsets, does not keep the previous call's scale.
     */
    private fun reset() {
        offsetX = 0F
        offsetY = 0F
        scaleX = 1F
        scaleY = 1F
        scale = 1F
        isWidthFitted = false
    }

    /**
     * 计算矩阵.
     * @param viewWidth 当前视图宽度.
     * @param viewHeight 当前视图高度.
     * @param imageWidth 图片原始宽度.
     * @param imageHeight 图片原始高度.
     */
    fun computeMatrix(viewWidth: Float, viewHeight: Float, imageWidth: Float, imageHeight: Float, scaleType: ImageView.ScaleType) {
        // Returning before reset leaves the previous results in place and avoids dividing by zero
        // in the ratios and scales below.
        if (viewWidth == 0F || viewHeight == 0F || imageWidth == 0F || imageHeight == 0F) {
            return
        }
        reset()
        // Centering offset for an unscaled image, e.g. view 100 and image 60 give 20; it is
        // negative when the image is larger.
        val movementX = (viewWidth - imageWidth) / 2F
        val movementY = (viewHeight - imageHeight) / 2F
        // Comparing the two aspect ratios tells which axis limits the fit: a larger imageRatio
        // means the image is relatively wider than the view.
        val imageRatio: Float = imageWidth / imageHeight
        val viewRatio = viewWidth / viewHeight
        val heightScale = viewHeight / imageHeight
        val widthScale = viewWidth / imageWidth
        when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> {
                // Cropping scales by the axis that makes the image cover the view, e.g. view
                // 100x100 and image 200x100 give heightScale 1 and offsetX (100 - 200) / 2 = -50,
                // so equal parts are cut off each side.
                if (imageRatio > viewRatio) {  //按高缩放
                    scale = heightScale
                    isWidthFitted = false
                    scaleX = scale
                    scaleY = scale
                    offsetX = (viewWidth - imageWidth * heightScale) / 2F
                } else {
                    scale = widthScale
                    isWidthFitted = true
                    scaleX = scale
                    scaleY = scale
                    offsetY = (viewHeight - imageHeight * widthScale) / 2F
                }
            }
            ImageView.ScaleType.CENTER_INSIDE -> {
                // Only an image strictly smaller on both axes keeps scale 1; if either side
                // reaches the view it is scaled down, e.g. view 100x100 and image 50x200 give
                // heightScale 0.5 and offsetX 37.5.
                if (imageWidth < viewWidth && imageHeight < viewHeight) {  //图片保持原大小
                    offsetX = movementX
                    offsetY = movementY
                } else {
                    if (imageRatio > viewRatio) {  //图片按宽适应
                        scale = widthScale
                        isWidthFitted = true
                        scaleX = scale
                        scaleY = scale
                        offsetY = (viewHeight - imageHeight * widthScale) / 2F
                    } else { //按高适应
                        scale = heightScale
                        isWidthFitted = false
                        scaleX = scale
                        scaleY = scale
                        offsetX = (viewWidth - imageWidth * heightScale) / 2F
                    }
                }
            }
            ImageView.ScaleType.CENTER -> {
                    // No scaling at all; an image larger than the view gets negative offsets and
                    // is trimmed equally on both sides.
                    offsetX = movementX
                    offsetY = movementY
            }
            ImageView.ScaleType.FIT_CENTER -> {
                // The opposite axis choice to CENTER_CROP so the whole image fits, e.g. view
                // 100x100 and image 200x100 give widthScale 0.5 and offsetY (100 - 50) / 2 = 25.
                if (imageRatio > viewRatio) {  //按宽适应
                    scale = widthScale
                    isWidthFitted = true
                    scaleX = scale
                    scaleY = scale
                    offsetY = (viewHeight - imageHeight * widthScale) / 2F
                } else {
                    scale = heightScale
                    isWidthFitted = false
                    scaleX = scale
                    scaleY = scale
                    offsetX = (viewWidth - imageWidth * heightScale) / 2F
                }
            }
            // Same scale as FIT_CENTER, but the offsets stay 0 from reset, pinning the image to
            // the top-left corner.
            ImageView.ScaleType.FIT_START -> {
                if (imageRatio > viewRatio) { //按宽适应
                    scale = widthScale
                    isWidthFitted = true
                    scaleX = scale
                    scaleY = scale
                } else {
                    scale = heightScale
                    isWidthFitted = false
                    scaleX = scale
                    scaleY = scale
                }
            }
            // Uses all the leftover space instead of half of it, pinning to the bottom or right
            // edge; the FIT_CENTER example gives offsetY 50 here.
            ImageView.ScaleType.FIT_END -> {
                if (imageRatio > viewRatio) {
                    scale = widthScale
                    isWidthFitted = true
                    scaleX = scale
                    scaleY = scale
                    offsetY = viewHeight - imageHeight * widthScale
                } else {
                    scale = heightScale
                    isWidthFitted = false
                    scaleX = scale
                    scaleY = scale
                    offsetX = viewWidth - imageWidth * heightScale
                }
            }
            // Each axis is scaled on its own, so the aspect ratio can change, e.g. view 100x50 and
            // image 200x200 give scaleX 0.5, scaleY 0.25 and isWidthFitted false; the offsets stay
            // 0.
            ImageView.ScaleType.FIT_XY -> {
                scale =Math.max(widthScale, heightScale)
                isWidthFitted = widthScale > heightScale
                scaleX = widthScale
                scaleY = heightScale
            }
            else -> {
                //默认按宽适应
                scale = widthScale
                // Only MATRIX reaches this branch; it fits by width with zero offsets, so a tall
                // image can overflow at the bottom.
                isWidthFitted = true
                scaleX = scale
                scaleY = scale
            }
        }
    }
}
