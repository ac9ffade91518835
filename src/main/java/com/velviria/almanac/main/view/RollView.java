/*
 * Reveals its child views from the top down behind a scroll image. Each frame draws the children
 * into an offscreen layer, draws the reel bitmap at the current progress, then clears everything
 * below the reel's bottom. onMeasure fixes the reel size and the starting progress. startDelayed
 * then animates progress from its current value to viewHeight - reelHeight, and the update
 * listener moves both the reel and the cleared rectangle before invalidating, so dispatchDraw only
 * reads rectangles prepared elsewhere.
 */
package com.velviria.almanac.main.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velviria.almanac.main.R;

import display.DensityUtil;

/**
 * 卷轴展开动画View
 */
public class RollView extends FrameLayout {


    //动画进度
    private float progress = 0;
    //绘制画布用属性
    private Paint maskPaint; //绘制削减图层的画笔
    private Bitmap reelBitmap; //卷轴bitmap
    private RectF reelDstRect = new RectF(); //卷轴绘制位置
    private Rect reelSrcRect; //卷轴原始位置
    private RectF clipRect = new RectF(); //保存画布图层大小
    private RectF maskRect = new RectF(); //削减画布大小.

    private float baseSize; //所有尺寸的基准值，其他尺寸以此作为比例来制定.
    private float reelHeight; // 卷轴高度

    private int viewWidth; //控件宽度
    private int viewHeight; //控件高度

    private long duration = 2000; //动画时长

    private boolean showReel = true;//是否显示卷轴
    private ValueAnimator animator;

    public RollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With CLEAR the colour has no effect; drawing with this paint erases the layer pixels it
        // covers.
        maskPaint.setColor(0xff0000ff);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        //初始化默认资源
        reelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.main_icon_reel_bottom);
        reelSrcRect = new Rect(0, 0, reelBitmap.getWidth(), reelBitmap.getHeight());

    }

    /**
     * 启动动画
     */
    public void startDelayed(long delayed) {
        // Posts to the view's message queue, so the animation starts on the UI thread after the
        // delay.
        postDelayed(() -> RollView.this.startAnimation(), delayed);
    }

    private void startAnimation() {
        // Cancelling the old animator keeps two animators from writing progress at the same time.
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the current progress lets a restart continue where the last run stopped.
        // With viewHeight 1000 and reelHeight 73, progress runs to 927, where the reel's bottom
        // meets the view's bottom and the cleared area is empty.
        animator = ValueAnimator.ofFloat(progress, viewHeight - reelHeight);
        animator.addUpdateListener(updateListener);
        animator.addListener(new RollEndListener(this));
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // baseSize 0 marks the first measure; with 110 dp at 330 px, reelHeight = 330 * 69 / 312 ≈
        // 73 px.
        if (baseSize == 0) { // 计算尺寸.
            baseSize = DensityUtil.dpToPx(110);
            reelHeight = baseSize * 69 / 312;
            // The first measure starts progress at one reel height; later measures keep it.
            progress = reelHeight;
        }
        // Rebuilt on every measure from the saved progress, so after a size change the reel and
        // mask still line up.
        reelDstRect.set(0, progress, viewWidth, progress + reelHeight);
        maskRect.set(0, progress + reelHeight, viewWidth, viewHeight);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        clipRect.set(canvas.getClipBounds());
        //离屏容器图层
        int saveCount = canvas.saveLayer(clipRect, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        if (showReel) {
            //绘制卷轴bitmap到画布
            canvas.drawBitmap(reelBitmap, reelSrcRect, reelDstRect, null);
        }
        //绘制削减图层到画布
        canvas.drawRect(maskRect, maskPaint);
        //恢复到离屏幕容器
        canvas.restoreToCount(saveCount);
    }

    /**
     * 显示或者隐藏卷轴
     */
    public void setShowReel(boolean showReel) {
        this.showReel = showReel;
        invalidate();
    }

    public long getDuration() {
        return duration;
    }

    /**
     * 设置监听器
     */
    public void setObserver(RollView.RollObserver observer) {
    }

    public RollView.RollObserver getObserver() {
        return null;
    }

    /**
     * 设置动画时长
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // Here the cleared area starts at progress itself rather than below the reel, and
        // reelDstRect is not moved.
        maskRect.set(0, progress, viewWidth, viewHeight);
        invalidate();
    }

    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float animProgress = (float) animation.getAnimatedValue();
            progress = animProgress;
            // Mask and reel move together, so the cleared area always begins at the reel's bottom
            // edge.
            maskRect.set(0, progress + reelHeight, viewWidth, viewHeight);
            reelDstRect.top = progress;
            reelDstRect.bottom = reelDstRect.top + reelHeight;
            notifyObserver();
            invalidate();
        }
    };

    void notifyObserver() {
    }


    public interface RollObserver {


    }

    public class EmptyAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
