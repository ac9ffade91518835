/*
 * Shows a rating as a background strip of stars with a copy of the foreground strip over it,
 * clipped from the left in proportion to the rating, so fractional values fill part of a star. The
 * constructor reads both bitmaps and an optional tint from attributes. Measurement sizes the view
 * to the background bitmap plus padding unless the parent fixes the size. setRating stores the
 * value and triggers a redraw.
 */
package com.velviria.almanac.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.velviria.almanac.base.R;

public class LingjiRatingBar extends View {

    /**
     * The foreground is placed and clipped using the background bitmap's width and height.
     */
    private Bitmap foregroundBitmap;
    private Bitmap backgroundBitmap;

    private Paint bitmapPaint;
    private Paint foregroundPaint;

    /**
     * Opaque white (0xffffffff) means no tint. Any other colour tints the foreground.
     */
    private int ratingColor;

    /**
     * 评分值 以5为满 范围 0-5
     */
    private float rating;



    public LingjiRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LingjiRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LingjiRatingBar, defStyleAttr, 0);

        // When the attributes are absent, the bright and dark star drawables are used.
        int foregroundRes = typedArray.getResourceId(R.styleable.LingjiRatingBar_foregroundImg, R.drawable.icon_start_light);
        int backgroundRes = typedArray.getResourceId(R.styleable.LingjiRatingBar_backgroundImg, R.drawable.icon_start_dark);
        ratingColor = typedArray.getColor(R.styleable.LingjiRatingBar_ratingColor, 0xffffffff);


        typedArray.recycle();

        //根据资源ID生产使用的图片
        foregroundBitmap = BitmapFactory.decodeResource(getResources(), foregroundRes);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), backgroundRes);

        //创建画笔
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

        foregroundPaint = new Paint();
        foregroundPaint.setAntiAlias(true);

        //如果是默认值则不做颜色变换，否则使用自定义的颜色变换
        if (ratingColor != 0xffffffff) {
            // SRC_IN keeps the foreground's alpha and replaces its colour, so only the star shapes
            // take the tint.
            foregroundPaint.setColorFilter(new PorterDuffColorFilter(ratingColor, PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * 测量高度的问题
     */
    private int measureHeight(int measureSpec) {

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // EXACTLY keeps the parent's size. Otherwise the size is the bitmap height plus vertical
        // padding, capped by the parent's size under AT_MOST.
        if (mode == MeasureSpec.EXACTLY) {
            //精确的方式，很好测量，和Size的大小是一样的

        } else {
            //非精确模式 使用 padding + Bitmap的高度
            int result = backgroundBitmap.getHeight() + getPaddingTop() + getPaddingBottom();

            if (mode == MeasureSpec.AT_MOST) {
                //不能超过父布局给出的最大值
                size = Math.min(result, size);
            } else {
                size = result;
            }
        }

        return size;
    }

    /**
     * 测量宽度的问题
     */
    private int measureWidth(int measureSpec) {

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // Same rule as the height, using the bitmap width plus horizontal padding.
        if (mode == MeasureSpec.EXACTLY) {
            //精确的方式，很好测量，和Size的大小是一样的

        } else {
            //非精确模式 使用 padding + Bitmap的宽度
            int result = getPaddingLeft() + getPaddingRight() + backgroundBitmap.getWidth();

            if (mode == MeasureSpec.AT_MOST) {
                //不能超过父布局给出的最大值
                size = Math.min(result, size);
            } else {
                size = result;
            }
        }

        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //获取左右的偏移量
        int paddingLeft = getPaddingLeft();
        //获取上下的偏移量 居中显示图片
        int top = (getHeight() / 2) - (backgroundBitmap.getHeight() / 2);
        // Centres the bitmap vertically and ignores the top padding. A 60px view with a 40px
        // bitmap gives top 10 and bottom 50.
        int bottom = top + backgroundBitmap.getHeight();

        //绘制背景 通过画笔的方式
        canvas.drawBitmap(backgroundBitmap, paddingLeft, top, bitmapPaint);

        //参考clip的使用
        canvas.save();

        //剪切 知道宽 确认高
        int right = paddingLeft + (int) (rating / 5 * backgroundBitmap.getWidth());

        // The clip runs from x = 0 to the filled width. Rating 3.5 on a 200px strip with 8px left
        // padding gives right = 8 + 140 = 148. The rating is not clamped, so values above 5 show
        // the whole strip and negative ones show none.
        Rect rect = new Rect(0, top, right, bottom);
        canvas.clipRect( rect );

        canvas.drawBitmap(foregroundBitmap, paddingLeft, top, foregroundPaint);

        // Removes the clip so it does not affect later drawing on this canvas.
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * 设置评分值
     * @param rating
     */
    public void setRating(float rating) {
        // Any float is accepted, and onDraw turns it into the clip width.
        this.rating = rating;
        invalidate();
    }
}
