/*
 * Draws solid-colour ARGB_8888 bitmaps of one fixed size, shaped as a rounded rectangle with all
 * four corners, only the bottom two or only the top two rounded. All three methods share one
 * anti-aliased fill Paint and the width and height fields. Each call first replaces a non-positive
 * size with a fallback, and that fallback then stays in place for later calls.
 */
package com.velviria.almanac.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import display.DensityUtil

/**
 * 生产圆角bitmap
 */
class RoundCornerBitmapFactory(private var width: Int, private var height: Int) {

    /**
     * Shared by every create call. Each call sets its colour before drawing, so the paint keeps
     * the colour of the last call.
     */
    private var paint = Paint()

    /**
     * Anti-aliasing smooths the curved corner edges, and FILL paints the interior solid with no
     * outline.
     */
    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    /**
     * 四角圆角
     *
     * @param color 填充色
     * @param round 圆角半径
     */
    fun createRoundBitmap(color: Int, round: Int): Bitmap {
        // If either side is zero or negative, both are replaced: width becomes
        // DensityUtil.dpToPx(140f) truncated, and height becomes 1.36 times that, truncated. For
        // example, 420 gives a height of 571 (571.2 cut down). The fields keep these values
        // afterwards.
        if (width <= 0 || height <= 0) {
            width = DensityUtil.dpToPx(140f).toInt()
            height = (width * 1.36f).toInt()
        }
        // ARGB_8888 keeps an alpha channel, so pixels outside the rounded corners stay fully
        // transparent.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        paint.color = color
        // The same radius is used on both axes, giving circular corners; a radius of 0 yields a
        // plain rectangle.
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            round.toFloat(),
            round.toFloat(),
            paint
        )

        return bitmap
    }

    /**
     * 下方两个圆角
     *
     * @param color 填充色
     * @param round 圆角半径
     */
    fun createBottomRoundBitmap(color : Int, round : Int) : Bitmap {
        val Round = round.toFloat()
        if (width <= 0 || height <= 0) {
            width = DensityUtil.dpToPx(140f).toInt()
            height = (width * 1.36f).toInt()
        }
        // 创建位图
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // 将bitmap绘制到画布上
        val canvas = Canvas(bitmap)

        paint.color = color

        // 指定左上、右上、右下、左下的角
        val roundArr = FloatArray(8)
        roundArr.forEachIndexed { index, _ ->
            roundArr[index] = 0f
        }
        // Path.addRoundRect reads the array as x,y radius pairs for top-left, top-right,
        // bottom-right and bottom-left, so only indices 4 to 7 carry the radius and only the
        // bottom corners are rounded.
        roundArr[0] = 0f
        roundArr[1] = 0f
        roundArr[2] = 0f
        roundArr[3] = 0f
        roundArr[4] = Round
        roundArr[5] = Round
        roundArr[6] = Round
        roundArr[7] = Round
        val bgRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val bgPath = Path()
        // The direction only sets winding order; with a single closed contour the filled area is
        // the same either way.
        bgPath.addRoundRect(bgRect, roundArr, Path.Direction.CW)
        canvas.drawPath(bgPath, paint)

        return bitmap
    }

    /**
     * 上方两个圆角
     *
     * @param color 填充色
     * @param round 圆角半径
     */
    fun createTopRoundBitmap(color : Int, round : Int) : Bitmap {
        val Round = round.toFloat()
        if (width <= 0 || height <= 0) {
            width = DensityUtil.dpToPx(140f).toInt()
            height = (width * 1.36f).toInt()
        }
        // 创建位图
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // 将bitmap绘制到画布上
        val canvas = Canvas(bitmap)

        paint.color = color

        // 指定左上、右上、右下、左下的角
        val roundArr = FloatArray(8)
        roundArr.forEachIndexed { index, _ ->
            roundArr[index] = 0f
        }
        // Here indices 0 to 3 hold the radius, rounding the top-left and top-right corners and
        // leaving the bottom corners square.
        roundArr[0] = Round
        roundArr[1] = Round
        roundArr[2] = Round
        roundArr[3] = Round
        roundArr[4] = 0f
        roundArr[5] = 0f
        roundArr[6] = 0f
        roundArr[7] = 0f
        val bgRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val bgPath = Path()
        bgPath.addRoundRect(bgRect, roundArr, Path.Direction.CW)
        canvas.drawPath(bgPath, paint)

        return bitmap
    }

}
