/*
 * Draws a compass dial from bitmaps. The dial turns with the heading given to setOrientation, and
 * the view can also draw a pointer in the dial's rotated frame, red cross lines with a triangle
 * marker, a cover image and one fangWei marker on the rim. setupLayout must run before anything is
 * drawn: it sets ready, the layout size and centre, and resetLayout then derives the dial size,
 * pointer size and their bitmap scale factors. Touches feed a scale detector and a gesture
 * detector, which route pinches to applyScale, drags to moveBy and double taps to resetLayout. All
 * three share scale, offsetX and offsetY, which onDraw reads on every frame.
 */
package com.velviria.almanac.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.velviria.almanac.base.R;

import java.util.ArrayList;
import java.util.List;

import display.DensityUtil;

public class NewCompassView extends View {

    /**
     * Pinch steps are passed on only through handleScale, so subclasses can change zoom handling
     * by overriding that one method.
     */
    private final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return handleScale(detector);
        }
    });

    /**
     * Taps, drags and double taps are sent to overridable handle* methods rather than being
     * handled here.
     */
    private final GestureDetector gestureDetector = new GestureDetector(this.getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return handleSingleTap(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return handleScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return handleDoubleTap(e);
        }
    });
    /**
     * 指南针背景
     */
    private Bitmap compassBitmap;
    /**
     * 水平气泡
     */
    private Bitmap correctedBubble;
    /**
     * 平放气泡
     */
    private Bitmap uncorrectedBubble;
    /**
     * 指针(纵向)
     */
    private Bitmap pointerBitmap;
    /**
     * 覆盖图
     */
    private Bitmap coverBitmap;
    /**
     * Cached when a cover is decoded. onDraw multiplies them by scale to centre the cover on the
     * dial.
     */
    private int coverWidth, coverHeight;

    /**
     * Drawn just above the top end of the vertical base line, 10 px above the dial's top edge.
     */
    private final Bitmap directionTriangle;

    /**
     * 方位控件list
     */
    private List<Bitmap> pointerBitmaps = new ArrayList<>();

    /**
     * 布局是否成功
     */
    private boolean ready = false;

    // 指南针属性(全局)
    /**
     * View 尺寸
     */
    private int layoutWidth, layoutHeight;
    /**
     * Read from the view's real size in setupLayout. moveBy uses them as drag bounds, while
     * layoutWidth and layoutHeight are supplied by the caller and decide the dial size.
     */
    private int viewWidth, viewHeight;
    /**
     * 表盘旋转角度
     */
    protected float rotation = 0f;
    private double[] orientationValues = null;
    /**
     * 画笔
     */
    protected final Paint bitmapPaint = new Paint();
    private final Paint linePaint = new Paint();

    /**
     * 当前缩放比例
     **/
    private float scale = 1f;

    private FullScreenListener fullScreenListener;

    /**
     * 指南针属性(测量后)
     */
    private int size;
    /**
     * Ratio of dial size to compass bitmap width. With size 900 and a 600 px bitmap at scale 1, it
     * is 1.5.
     */
    private float baseScale;
    private int pointerSize;
    private int scaledPointerWidth;
    /**
     * Ratio of pointerSize to pointer bitmap height, multiplied by the zoom.
     */
    private float pointerScale;
    /**
     * centerX and centerY are the unscaled dial centre. baseOffset is the extra downward shift
     * passed to setupLayout, and bottomInset is the margin that limits downward drags.
     */
    private float centerX, centerY, baseOffset, bottomInset;

    /**
     * 表盘偏移量
     */
    private float offsetX = 0, offsetY = 0;

    /**
     * 是否显示基线,显示方位角
     **/
    protected boolean baseLineEnabled = true;
    /**
     * 是否绘制电子罗盘指针
     */
    private boolean dishEnabled = false;
    /**
     * 是否处理Touch事件
     */
    protected boolean touchHandlingEnabled = true, moveHandlingEnabled = true, scaleHandlingEnabled = true;
    private boolean fangWeiEnabled = false;
    /**
     * Set on ACTION_DOWN and cleared by the first move or scale, so onMoveBegan or onScaleBegan
     * fires at most once per gesture.
     */
    private boolean touchStarted = false;
    private int fangWeiIndex = 0;

    /**
     * 方位顺序
     */
    private int[] fangWeiOrder = new int[]{0, 1, 2, 3, 4};

    private final Matrix baseMatrix;
    private final Matrix pointerMatrix;

    public NewCompassView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        bitmapPaint.setAntiAlias(true);
        linePaint.setAntiAlias(true);

        // All resources are read before recycle(). The five fangWei attributes fall back to
        // built-in drawables, while the others default to 0.
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.NewCompassView);

        // 方位罗盘
        int backResId = a.getResourceId(R.styleable.NewCompassView_new_compass, 0);
        // 气泡
        int correctedRes = a.getResourceId(R.styleable.NewCompassView_new_correctedBubble, 0);
        int uncorrectedRes = a.getResourceId(R.styleable.NewCompassView_new_uncorrectedBubble, 0);
        int pointerRes = a.getResourceId(R.styleable.NewCompassView_new_pointer, 0);
        int coverRes = a.getResourceId(R.styleable.NewCompassView_new_cover, 0);
        // 方位控件
        int yingguiRes = a.getResourceId(R.styleable.NewCompassView_new_yingguishen, R.drawable.alc_luopan_ying);
        int yangguiRes = a.getResourceId(R.styleable.NewCompassView_new_yangguishen, R.drawable.alc_luopan_yang);
        int xishenRes = a.getResourceId(R.styleable.NewCompassView_new_xishen, R.drawable.alc_luopan_xishen);
        int shengmenRes = a.getResourceId(R.styleable.NewCompassView_new_shengmen, R.drawable.alc_luopan_shengmen);
        int caishenRes = a.getResourceId(R.styleable.NewCompassView_new_caishen, R.drawable.alc_luopan_caishen);

        a.recycle();
        compassBitmap = BitmapFactory.decodeResource(getResources(), backResId);
        correctedBubble = BitmapFactory.decodeResource(getResources(), correctedRes);
        uncorrectedBubble = BitmapFactory.decodeResource(getResources(), uncorrectedRes);
        pointerBitmap = BitmapFactory.decodeResource(getResources(), pointerRes);
        // The cover is optional and is decoded only for a non-zero id, so coverBitmap stays null
        // and onDraw skips it.
        if (coverRes != 0) {
            coverBitmap = BitmapFactory.decodeResource(getResources(), coverRes);
            coverWidth = coverBitmap.getWidth();
            coverHeight = coverBitmap.getHeight();
        }

        pointerBitmaps.add(BitmapFactory.decodeResource(getResources(), yingguiRes));
        pointerBitmaps.add(BitmapFactory.decodeResource(getResources(), yangguiRes));
        pointerBitmaps.add(BitmapFactory.decodeResource(getResources(), xishenRes));
        pointerBitmaps.add(BitmapFactory.decodeResource(getResources(), shengmenRes));
        pointerBitmaps.add(BitmapFactory.decodeResource(getResources(), caishenRes));

        directionTriangle = BitmapFactory.decodeResource(getResources(),
                R.drawable.almanac_luopan_fangxiang_triangle);
        linePaint.setStrokeWidth(DensityUtil.dp2px(1f));
        linePaint.setColor(Color.RED);

        baseMatrix = new Matrix();
        pointerMatrix = new Matrix();
    }

    /**
     * 计算表盘缩放
     */
    private float baseScaleFor(float scale) {
        // Falls back to the default dial drawable's width when no compass bitmap is set, so the
        // scale can still be worked out.
        int baseSize = compassBitmap == null ? BitmapFactory.decodeResource(getResources(), R.drawable.almanac_luopan_default).getWidth() : compassBitmap.getWidth();
        return size * scale / baseSize;
    }

    /**
     * 获取圆周上某角度处图片的左上角
     *
     * @param view     要绘制的图片
     * @param size     表盘尺寸
     * @param position 角度
     * @return XY
     */
    private float[] pointOnCircle(Bitmap view, float size, float position) {
        int w = view.getWidth() / 2;
        int h = view.getHeight() / 2;
        // Adding 630 (360 + 270) turns angle 0 into 270°, which points up on screen because the y
        // axis grows downward. Example: position 0 and rotation 0 give 270, cos 0 and sin -1, so
        // the centre lands at (r, 0), the top middle of the dial.
        float edgePosition = Math.abs(position + 630 + rotation) % 360; // 偏移630度,0度位于顶部
        float viewRadius = size / 2;
        // The radius is the full half-size, so the marker's centre sits on the dial's outer edge,
        // and w and h then shift it to a top-left corner.
        float leftSize = viewRadius + Math.round(viewRadius * Math.cos(Math.toRadians(edgePosition)));
        float topSize = viewRadius + Math.round(viewRadius * Math.sin(Math.toRadians(edgePosition)));
        float viewX = leftSize - w;
        float viewY = topSize - h;
        return new float[]{viewX, viewY};
    }

    private float pointerScaleFor(float scale) {
        // Decodes a fallback pointer when none is loaded, which also lets resetLayout read
        // pointerBitmap's width right after this call.
        if (pointerBitmap == null) {
            pointerBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.almanac_luopan_fangxiang_pointer);
        }
        int basePointerSize = pointerBitmap.getHeight();
        return pointerSize * scale / basePointerSize;
    }

    /**
     * 移动表盘
     */
    private void moveBy(final float dx, final float dy) {
        if (compassBitmap == null) {
            return;
        }
        //防止指南针移到屏幕外去找不到,留10px
        float allScaleSize = scale * size;
        float actualCenterX = centerX * scale + offsetX;
        float actualCenterY = centerY * scale + offsetY;

        var xDx = dx;
        var yDx = dy;
        //x 小于 0 了不能在向左了
        if (actualCenterX + (allScaleSize / 4) + 10 <= 0 && xDx < 0) {
            xDx = 0f;
        }
        //x 大于控件宽度了不能在向右了
        if (actualCenterX - (allScaleSize / 4) - 10 >= viewWidth && xDx > 0) {
            xDx = 0f;
        }

        //y 小于0了不能向上了
        if (actualCenterY <= 0 && yDx < 0) {
            yDx = 0f;
        }
        //防止指南针被移到最底部还能继续移动
        if (actualCenterY - allScaleSize / 2 + bottomInset >= viewHeight && yDx > 0) {
            yDx = 0f;
        }

        // When both directions are clamped, it returns before notifying the listener or redrawing,
        // so a blocked drag does not count as the start of a move.
        if (xDx == 0 && yDx == 0) {
            return;
        }
        if (touchStarted && fullScreenListener != null) {
            touchStarted = false;
            fullScreenListener.onMoveBegan();
        }
        // The drag distance is multiplied by the zoom, so at scale 1.5 a 10 px drag moves the
        // offset 15 px.
        offsetX += xDx * scale;
        offsetY += yDx * scale;
        postInvalidate();
    }

    /**
     * Uses the view's current width and height as the layout size, with no centre shift, and a
     * bottom bound at the view's full height.
     */
    private void relayout() {
        setupLayout(getWidth(), getHeight(), 0, 0);
    }

    /**
     * 按比例缩放表盘
     */
    public boolean applyScale(float scaleFactor) {
        var displayFactor = scaleFactor;
        displayFactor *= scale;
        // A product already at a limit is accepted without changing state, so pinching further at
        // 1.0 or 1.7 does nothing.
        if (1.0 == displayFactor || 1.7f == displayFactor) {// 缩放上限处理
            return true;
        }
        // 防止缩小超出空间
        if (displayFactor < 1.0) {
            displayFactor = 1.0f;
        }
        if (displayFactor > 1.7) {
            displayFactor = 1.7f;
        }
        if (fullScreenListener != null) {
            // Called on every applied step with whether the zoom is at least 1.2, not only when
            // that threshold is crossed.
            fullScreenListener.onZoomChanged(displayFactor >= 1.2f);
        }
        if (touchStarted && fullScreenListener != null) {
            touchStarted = false;
            fullScreenListener.onScaleBegan();
        }
        baseScale = baseScaleFor(displayFactor);
        pointerScale = pointerScaleFor(displayFactor);
        // Moves the offset so the dial grows about its own centre. Example: size 600, scale 1.5
        // and factor 1.2 give 1.8, which is clamped to 1.7, so offsetX drops by 0.2 × 300 = 60.
        offsetX -= (displayFactor - scale) * size / 2;
        // The vertical correction also includes baseOffset, because centerY is shifted down by
        // that amount.
        offsetY -= (displayFactor - scale) * (size / 2f + baseOffset);
        scale = displayFactor;
        postInvalidate();
        return true;
    }

    public boolean isFangWeiEnabled() {
        return fangWeiEnabled;
    }

    public boolean isBaseLineEnabled() {
        return baseLineEnabled;
    }

    protected boolean handleDoubleTap(MotionEvent e) {
        resetLayout();
        if (fullScreenListener != null) {
            fullScreenListener.onZoomChanged(false);
        }
        return true;
    }

    /**
     * 缩放事件
     */
    protected boolean handleScale(ScaleGestureDetector detector) {

        // Returns true even when scaling is off or no dial is loaded, so the pinch is still
        // consumed.
        if (!scaleHandlingEnabled)
            return true;
        if (compassBitmap == null)
            return true;

        float scaleFactor = detector.getScaleFactor();
        if (1.0 == scaleFactor) {
            return true;
        }
        return applyScale(scaleFactor);
    }

    /**
     * 移动事件
     *
     * @return boolean
     */
    protected boolean handleScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (moveHandlingEnabled) {
            // GestureDetector reports distance as the previous position minus the current one, so
            // it is negated to move the dial with the finger.
            moveBy(-distanceX, -distanceY);
        }
        return true;
    }

    /**
     * 点击事件
     *
     * @param e MotionEvent
     * @return boolean
     */
    protected boolean handleSingleTap(MotionEvent e) {
        // Returning false leaves single taps unconsumed. Subclasses can override this.
        return false;
    }

    public void resetLayout() {
        scale = 1;
        //表盘大小
        this.size = Math.min(layoutWidth, layoutHeight);
        baseScale = baseScaleFor(scale);
        //指针大小
        pointerSize = size / 3;
        pointerScale = pointerScaleFor(scale);
        // Must come after pointerScaleFor, which guarantees pointerBitmap is loaded before its
        // width is read.
        scaledPointerWidth = (int) (pointerScale * pointerBitmap.getWidth());
        offsetX = 0f;
        offsetY = 0f;
        postInvalidate();
    }

    /**
     * 放大并重新定位
     */
    public void zoomAndRecenter(float scaleFactor) {
        applyScale(scaleFactor);
        // Places the scaled dial centre bottomInset above the view's bottom edge: offsetY +
        // scale·centerY = viewHeight − bottomInset.
        offsetY = viewHeight - scale * centerY - bottomInset;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setupLayout has run and a dial bitmap is present.
        if (!ready) {
            return;
        }
        if (compassBitmap == null) {
            return;
        }
        baseMatrix.reset();
        pointerMatrix.reset();
        var scale = this.scale;
        final float scaledCenterX = centerX * scale;
        final float scaledCenterY = centerY * scale;
        final float tempSize = size * scale;
        final float rectOffset = tempSize / 2;
        float scaledPointerWidth = this.scaledPointerWidth * scale;
        float scaledPointerSize = pointerSize * scale;

        // should use view centre in real screen to scale windows
        canvas.scale(scale, scale, offsetX + scaledCenterX, offsetY + scaledCenterY);

        // draw rotate compass and pointer
        canvas.save(); // to save scale
        // The rotation wraps only the dial and the pointer, so the base lines, cover and fangWei
        // marker drawn after restore do not turn.
        canvas.rotate(rotation, offsetX + scaledCenterX, offsetY + scaledCenterY);
        canvas.translate(offsetX + (scaledCenterX - rectOffset), offsetY + (scaledCenterY - rectOffset));
        final var baseScale = this.baseScale;
        baseMatrix.postScale(baseScale, baseScale, 0, 0);
        canvas.drawBitmap(compassBitmap, baseMatrix, bitmapPaint);

        if (dishEnabled) {//电子罗盘指针
            pointerMatrix.postScale(pointerScale, pointerScale, 0, 0);
            canvas.save();
            // Centres the pointer inside the dial square using its scaled width and height.
            canvas.translate((tempSize - scaledPointerWidth) / 2, (tempSize - scaledPointerSize) / 2);
            canvas.drawBitmap(pointerBitmap, pointerMatrix, bitmapPaint);
            canvas.restore();
        }
        canvas.restore();
        if (baseLineEnabled) {
            //画方位角
            canvas.save();
            canvas.translate(offsetX + (scaledCenterX - rectOffset), offsetY + (scaledCenterY - rectOffset));
            // A vertical and a horizontal line cross at the dial centre and span the whole dial.
            canvas.drawLine(rectOffset, 0, rectOffset, tempSize, linePaint);
            canvas.drawLine(0, rectOffset, tempSize, rectOffset, linePaint);
            canvas.drawBitmap(directionTriangle, rectOffset - directionTriangle.getWidth() / 2f,
                    -10f - directionTriangle.getHeight(), bitmapPaint);
            canvas.restore();
        }
        if (coverBitmap != null) {// 是否需要覆盖
            float w = coverWidth * scale;
            float h = coverHeight * scale;
            canvas.save();
            canvas.translate(offsetX + (scaledCenterX - rectOffset), offsetY + (scaledCenterY - rectOffset));
            // 计算左上角顶点坐标
            float x = (tempSize - w) / 2;
            float y = (tempSize - h) / 2;
            // Scales about the cover's own top-left corner, in addition to the canvas zoom already
            // applied.
            canvas.scale(scale, scale, x, y);
            canvas.drawBitmap(coverBitmap,
                    x, // 左, 左边距
                    y,// 顶边距
                    bitmapPaint);
            canvas.restore();

        }

        if (fangWeiEnabled) {
            canvas.save();
            canvas.translate(offsetX + (scaledCenterX - rectOffset), offsetY + (scaledCenterY - rectOffset));
            // fangWeiIndex must be a valid index for both pointerBitmaps and fangWeiOrder.
            Bitmap b = pointerBitmaps.get(fangWeiIndex);
            if (b != null) {
                var pos = fangWeiOrder[fangWeiIndex];
                // tempSize is the zoomed dial size, so the marker follows the rim as the dial
                // grows, and pointOnCircle adds the dial's current rotation.
                float[] xy = pointOnCircle(b, tempSize, pos);
                canvas.drawBitmap(b, xy[0], xy[1], bitmapPaint);
            }
            canvas.restore();
        }
    }

    // 通用事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchHandlingEnabled) {
            return super.onTouchEvent(event);
        }
        // Each new touch re-arms the one-time begin callbacks.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStarted = true;
        }
        boolean ret = scaleDetector.onTouchEvent(event);
        // Uses |= rather than ||, so the gesture detector receives every event even when the scale
        // detector reports handling it.
        ret |= gestureDetector.onTouchEvent(event);
        return ret;
    }

    public void setCompassImage(Bitmap bitmap, int resId, boolean dish) {
        dishEnabled = dish;
        // A null bitmap falls back to decoding resId. resetLayout then rescales everything to the
        // new dial.
        compassBitmap = bitmap == null ? BitmapFactory.decodeResource(getResources(), resId) : bitmap;
        resetLayout();
    }


    // ready立即变为true
    // bottom可用来校正中点
    // Left可用来校正可移动区域的底边
    public void setupLayout(int top, int right, int bottom, int Left) {
        // The first argument becomes the layout width and the second the layout height. The third
        // moves the centre down and becomes baseOffset, and the fourth sets bottomInset to
        // viewHeight minus its value.
        ready = true;
        layoutWidth = top;
        layoutHeight = right;
        // Get view size
        viewWidth = getWidth();
        viewHeight = getHeight();
        centerX = viewWidth / 2.0f;
        // The vertical centre comes from the supplied height, while the horizontal centre uses the
        // view's real width.
        centerY = right / 2.0f + bottom;
        baseOffset = bottom;
        bottomInset = viewHeight - Left;
        resetLayout();
    }

    /**
     * 设置方位控件index
     */
    public void setFangWeiIndex(int index) {
        fangWeiIndex = index;
        // Only redraws. Any index outside 0 to 4 makes the next onDraw fail when fangWei drawing
        // is on.
        invalidate();
    }

    /**
     * 设置覆盖图
     */
    public void setCoverImage(int drawableRes) {
        coverBitmap = BitmapFactory.decodeResource(getResources(), drawableRes);
        // The size is cached only when decoding succeeds, so onDraw can compute the cover's
        // position.
        if (coverBitmap != null) {
            coverWidth = coverBitmap.getWidth();
            coverHeight = coverBitmap.getHeight();
        }
        invalidate();
    }

    public void setFangWeiEnable(boolean enable) {
        fangWeiEnabled = enable;
        invalidate();
    }

    /**
     * 更换指南针
     *
     * @param id 背景表盘资源id
     */
    public void setImageResource(int id) {
        // The pointer is drawn only for this one dial drawable, and any other id turns it off.
        dishEnabled = id == R.drawable.fslp_fangxiang_dish;
        compassBitmap = BitmapFactory.decodeResource(getResources(), id);
        resetLayout();
    }

    public void setIsNeedHandleMoveEvent(boolean need) {
        moveHandlingEnabled = need;
    }

    public void setIsNeedHandleScaleEvent(boolean need) {
        scaleHandlingEnabled = need;
    }

    public void setIsNeedHandleTouchEvent(boolean need) {
        touchHandlingEnabled = need;
    }


    public void setOnFullScreenListener(FullScreenListener listener) {
        this.fullScreenListener = listener;
    }

    public void setOpenBaseLine(boolean show) {
        baseLineEnabled = show;
        postInvalidate();
    }

    /**
     * 设置单个指南针
     */
    public void setupSingleCompass(int id) {
        // A null bitmap makes setCompassImage decode id, and dish=true turns on the pointer.
        this.setCompassImage(null, id, true);
        moveHandlingEnabled = false;
        scaleHandlingEnabled = false;
        // Defers relayout to the view's message queue, so it reads the width and height the view
        // has at that later point.
        this.post(this::relayout);
    }

    /**
     * 设置方向角,同时更新UI
     */
    public void setOrientation(float azimuth, double[] o) {
        // The dial is rotated opposite to the azimuth so that its north stays fixed while the
        // device turns.
        this.rotation = -azimuth;
        this.orientationValues = o;

        //对图片做容错处理
        if (compassBitmap == null) {
            return;
        }
        invalidate();
    }

    public interface FullScreenListener {
        void onScaleBegan();

        void onMoveBegan();

        void onZoomChanged(boolean enlarge);
    }

    public void setFangWeiOrder(int[] order) {
        // Arrays shorter than five are ignored.
        if (order.length < 5)
            return;
        this.fangWeiOrder = order;
    }
}
