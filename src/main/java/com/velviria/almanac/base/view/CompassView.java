/*
 * Draws a compass dial that turns with a heading from the direction sensor, and can add a pointer,
 * a level bubble and red guide lines on top. The constructor loads the bitmaps from styled
 * attributes and attaches a pinch-zoom touch listener. updateDirection stores the negated heading
 * and a tilt vector, then redraws. onDraw paints the dial, then the pointer and bubble, then the
 * guide lines, and caches sizes taken from the layout until onLayout or setImageResourse clears
 * sizeDirty. Zoom callbacks change scale and offsetY, and taps restore both through resetState.
 */
package com.velviria.almanac.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velviria.almanac.base.R;

import oms.mmc.util.LogUtil;

import ui.touch.ZoomTouchListener;

import display.DensityUtil;

/**
 * 绘制指南针效果的控件
 */
public class CompassView extends View implements ZoomTouchListener.ZoomCallback {

	/* 方向传感器的数值 */
	private float rotation = 0;
	/* 三维的平面方程式 */
	private double[] sensorVector = null;

	private Paint basePaint = new Paint(); /* 盘面画笔 */
	private Paint linePaint = new Paint(); /* 画线 */

	private Bitmap dialBitmap = null; /* 罗盘背景 */
	private Bitmap bubbleBitmap = null; /* 气泡 */
	private Bitmap pointerBitmap = null; /* 指针 */
	private Bitmap highlightBitmap = null; /* 居中时的气泡 */

	/**
	 * Current zoom factor. onDraw scales the dial and guide lines by it about the view centre,
	 * while the pointer and bubble always use a fixed half scale.
	 */
	private float scale = 1.0f; /* 缩放尺寸 默认为1:1 */

	private float minScale = 1.0f; /* 最小尺寸缩放 1:1 */
	private float maxScale = 1.7f; /* 最大尺寸缩放 1.7 */

	private boolean dialEnabled = true; /* 是否可能转 */
	private boolean lineEnabled = true; /* 是否显示辅助线 */
	private boolean showBubble = true; /* 是否显示气泡 */

	/**
	 * When false, onScale leaves offsetY alone, and setUserMove keeps the offset it had in
	 * savedOffsetY.
	 */
	private boolean userMove = true; /* 是否允许缩放时移动盘面 */

	private ZoomTouchListener touchListener; /* 手势操作监听器 */

	/**
	 * 尺寸是否已经计算过
	 */
	private boolean sizeDirty = false;

	/**
	 * 之前已经计算过最小边的尺寸，把它保留下来，防止重复的去计算
	 */
	private int minSize;
	/**
	 * 图片缩放比例
	 */
	private float baseScale;
	/**
	 * 图片缩放后的宽度
	 */
	private int scaledWidth;
	/**
	 * 盘面图片高度的 1/5
	 */
	private int fifthHeight;
	private float bubbleScale;

	private Matrix bgMatrix;
	private Matrix pointerMatrix;

	/**
	 * Vertical shift in pixels added to the pivot and position of every layer, so the whole
	 * compass slides down as it is zoomed.
	 */
	private float offsetY;
	private float savedOffsetY;

	private Paint bitmapPaint;

	private boolean canScale = true;
	/**
	 * offsetX and dragOffset are added to every centre and translate next to offsetY, so all
	 * layers move together.
	 */
	private int offsetX;
	private int dragOffset;

	/**
	 * Kept so that onDraw can run initView again when the bitmaps did not load.
	 */
	private AttributeSet attrs;

	/**
	 * @param context ctx
	 * @param attrs   attr
	 */
	public CompassView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.attrs = attrs;
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		// Without attributes nothing is loaded and the bitmaps stay null, so each onDraw calls
		// initView again and draws nothing.
		if (context == null || attrs == null) {
			return;
		}

		try {
			// 添加手势控制
			this.touchListener = new ZoomTouchListener(this, getContext());
			// The listener calls back into this view through the ZoomCallback methods onScale,
			// onSingleTap and onDoubleTap.
			this.setOnTouchListener(touchListener);

			// 初始化盘面画笔
			this.basePaint.setAntiAlias(true);

			// 初始化辅助线画笔
			this.linePaint.setAntiAlias(true);

            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.CompassViewStyle, R.attr.compassViewStyle, 0);

            int compass = typedArray.getResourceId(R.styleable.CompassViewStyle_compassBase, 0);
            int bubbleId = typedArray.getResourceId(R.styleable.CompassViewStyle_bubbleBase,0);
            int pointer = typedArray.getResourceId(R.styleable.CompassViewStyle_pointerBase,0);
             lineEnabled = typedArray.getBoolean(R.styleable.CompassViewStyle_enableLine, false);

             // The pointer and bubble are drawn only with the default luopan dial. Any other
             // styled dial hides them.
             if(compass != R.drawable.alc_luopan_bg){
                 showBubble = false;
             }

             typedArray.recycle();

             //初始化各个位图
            dialBitmap = BitmapFactory.decodeResource(getResources(),
                    compass);

            bubbleBitmap = BitmapFactory.decodeResource(getResources(),
                    bubbleId);

            pointerBitmap = BitmapFactory.decodeResource(getResources(),
                    pointer);

            highlightBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.alc_luopan_bubble);

            linePaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1));
            // 辅助线的颜色
            linePaint.setColor(Color.RED);

		} catch (Exception e) {
			// Any failure is only logged. Bitmaps that stay null make onDraw retry initialisation.
			LogUtil.log("\u65e5\u5fd7", e.getLocalizedMessage());
		}

	}

	/**
	 * 计算宽高的数值
	 * 
	 * @param measureSpec
	 *            布局方式
	 * @return
	 */
	private int measureSize(int measureSpec) {

		// An UNSPECIFIED spec returns the dial bitmap's width, and this is used for the height
		// too. EXACTLY and AT_MOST both return the offered size unchanged.
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);

		if (mode == MeasureSpec.UNSPECIFIED) {
			return dialBitmap.getWidth();
		}

		return size;
	}

	/**
	 * 接收缩放滑动事件的回调
	 */
	@Override
	public void onScale(float scale, Point poiScale, Point poiTranslate,
			boolean isScale, boolean isScaleAnimating, boolean isScaleEnd,
			MotionEvent event) {
		if (!canScale) {
			return;
		}

		// 根据缩放比例计算盘面的纵向偏移
		float current = scale / maxScale;
		// The shift grows with zoom as 84dp times scale/maxScale. At scale 1.7 it is the full
		// 84dp, and at 1.0 it is about 49.4dp. During the zoom animation it snaps to 0.
		if (userMove) {
			if (isScaleAnimating) {
				offsetY = 0;
			} else {
				offsetY = DensityUtil.dp2px(getContext(), 12) * 7 * current;
			}
		}
		this.scale = scale;
	}

	/**
	 * 接收单击的回调
	 */
	@Override
	public void onSingleTap(MotionEvent event) {
		// A single tap runs the click listeners and then resets the zoom. A double tap only resets
		// it.
		performClick();
		resetState();
	}

	/**
	 * 接收双击的回调
	 */
	@Override
	public void onDoubleTap(MotionEvent event) {
		resetState();
	}

	/**
	 * 重置状态
	 */
	public void resetState() {
		// Puts zoom back at minScale with no offsets, and redraws at once.
		offsetY = 0;
		savedOffsetY = 0;
		scale = minScale;
		dragOffset = 0;
		this.invalidate();
	}

	/**
	 * 更新角度的方法
	 * 
	 * @param rotation
	 *            旋转角度 范围是 [0,360)
	 */
	public void updateDirection(float rotation, double[] sensorVector) {
		// Canvas rotation is clockwise-positive, so negating the heading turns the dial against
		// the device. A heading of 90 rotates the dial by -90.
		this.rotation = -rotation;
		// onDraw reads elements 0 and 1 as the bubble's x and y tilt. It multiplies them by the
		// bubble radius, so values of about -1 to 1 fit the ring.
		this.sensorVector = sensorVector;
		this.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {

			// 判断是否正常初始化
			if (dialBitmap == null || pointerBitmap == null) {
				// Returns without drawing. The retry only takes effect on a later redraw.
				initView(getContext(), attrs);
				return;
			}

			if (sizeDirty == false) {
				// 这里算一次缩放的比例， 通过现在盘面图片的尺寸和最小边的比例，来确定要放大多少被
				minSize = Math.min(getHeight(), getWidth());
				// Fits the dial bitmap to the shorter side of the view. For example, a 1080x1200
				// view with an 800px-wide dial gives minSize 1080, baseScale 1.35 and scaledWidth
				// 1080.
				baseScale = minSize * 1.0f / dialBitmap.getWidth();
				scaledWidth = (int) (dialBitmap.getWidth() * baseScale);
				// 算出指针的尺寸缩放比例，指针是盘面的1/5
				int tempHeight = dialBitmap.getHeight() / 5;
				fifthHeight = tempHeight;
				// Scales the pointer to a fifth of the dial bitmap height. A 500px-high dial and a
				// 200px pointer give 100/200 = 0.5.
				bubbleScale = tempHeight * 1.0f / pointerBitmap.getHeight();

				bgMatrix = new Matrix();
				pointerMatrix = new Matrix();

				// This is the same object as basePaint. The colour and filtering set while drawing
				// the bubble therefore also apply to later dial and pointer draws.
				bitmapPaint = basePaint;

				sizeDirty = true;
			}

			// postScale adds to what a matrix already holds, so both matrices are cleared each
			// frame to stop the scale from growing.
			bgMatrix.reset();
			pointerMatrix.reset();

			// 绘制盘面
			canvas.save();
			{
				// 缩放盘面
				bgMatrix.postScale(baseScale, baseScale, 0, 0);

				// 缩放盘面, 范围 [minScale, maxScale]
				canvas.scale(scale, scale, (getWidth()) / 2, (getHeight()) / 2);

				// 旋转盘面
				canvas.rotate(rotation, (getWidth()) / 2 + offsetX,
						(getHeight()) / 2 + offsetY + dragOffset);

				// 居中盘面 + 偏移量
				canvas.translate((getWidth()) / 2 - (scaledWidth) / 2 + offsetX,
						(getHeight()) / 2 - scaledWidth / 2 + offsetY
								+ dragOffset);

				// 绘制盘面
				canvas.drawBitmap(dialBitmap, bgMatrix, basePaint);

			}
			// Restoring here keeps the dial's zoom and translation off the pointer. The pointer
			// reuses the same rotation pivot so it turns with the dial.
			canvas.restore();

			// 绘制指针和气泡
			if (showBubble) {

				// The pointer translate subtracts half of its scaled size, so its centre sits on
				// the rotation pivot.
				canvas.save();
				{
					// 绘制指针
					{
						// 缩放指针
						pointerMatrix.postScale(bubbleScale, bubbleScale, 0, 0);

						// 缩放指针
						canvas.scale(0.5f, 0.5f,
								(getWidth()) / 2, (getHeight()) / 2);

						// 跟着盘面滚
						canvas.rotate(rotation, (getWidth()) / 2 + offsetX,
								(getHeight()) / 2 + offsetY + dragOffset);

						// 居中指针
						canvas.translate(
								(getWidth()) / 2
										- pointerBitmap.getWidth() / 2 * bubbleScale
										+ offsetX,
								(getHeight()) / 2
										- pointerBitmap.getHeight() / 2
										* bubbleScale + offsetY + dragOffset);

						// 绘制指针
						canvas.drawBitmap(pointerBitmap, pointerMatrix, basePaint);
					}
				}
				canvas.restore();

				// The bubble is scaled but not rotated, so it stays in screen axes whatever the
				// heading.
				canvas.save();
				{
					// 绘制气泡
					{

						// 缩放气泡
						canvas.scale(0.5f, 0.5f,
								(getWidth()) / 2, (getHeight()) / 2);
						// 居中气泡 + 偏移量
						canvas.translate(0 + offsetX, 0 + offsetY + dragOffset);

						// 初始化画笔
						bitmapPaint.setAntiAlias(true);
						bitmapPaint.setColor(Color.RED);
						bitmapPaint.setFilterBitmap(true);

						// The bubble's travel radius in bitmap pixels is half the pointer height
						// minus a quarter of the bubble width. A 200px pointer and a 40px bubble
						// give 100 - 10 = 90.
						int bubbleWidth = bubbleBitmap.getWidth();

						// 计算半径
						int maxX2Y2 = (pointerBitmap.getHeight() / 2 - bubbleWidth / 4);

						// 计算气泡中心点
						float halfBubbleWidth = bubbleWidth / 2;

						// 使用方向传感器, 右和上是正坐标
						float offsetX = 0, offsetY = 0;

						// With no sensor vector the offsets stay 0 and the bubble sits centred.
						if (sensorVector != null) {
							offsetX = (float) (sensorVector[0] * maxX2Y2);
							offsetY = (float) (sensorVector[1] * maxX2Y2);

							// 处理超过边际的问题
							if ((offsetX * offsetX + offsetY * offsetY) > (maxX2Y2 * maxX2Y2)) {
								// Outside the ring, the point is moved onto the circle in the same
								// direction using the slope k. With radius 90 and tilt (90, 90), k
								// = 1 and length = 90/√2 ≈ 63.6, giving (63.6, 63.6). The sign of
								// x is kept.
								float k = offsetY / offsetX;
								float length = (float) (maxX2Y2 / Math.sqrt(k * k
										+ 1));
								offsetX = offsetX > 0 ? length : -length;
								offsetY = k * offsetX;
							}
						}

						// Turns the bubble's centre offset into the top-left corner that
						// drawBitmap needs.
						offsetX = offsetX - halfBubbleWidth;
						offsetY = offsetY - halfBubbleWidth;

						// 气泡居中时使用高亮的气泡
						float center = offsetX + halfBubbleWidth;
						// The highlight bitmap is swapped in while the bubble centre is within
						// 10px of the middle on both axes.
						if (center > -10.0f && center < 10.0f
								&& (halfBubbleWidth + offsetY) > -10.0f
								&& (halfBubbleWidth + offsetY) < 10.0f) {

							canvas.drawBitmap(highlightBitmap,
									0 + offsetX + (getWidth()) / 2, 0 + offsetY
											+ (getHeight()) / 2, bitmapPaint);

						} else {
							// 绘制气泡
							canvas.drawBitmap(bubbleBitmap, 0 + offsetX
									+ (getWidth()) / 2, 0 + offsetY
									+ (getHeight()) / 2, bitmapPaint);
						}
					}

				}

				canvas.restore();
			}

			// 绘制辅助线
			if (lineEnabled) {

				// The guide lines zoom and shift with the dial but do not rotate. They form a
				// cross through a minSize square centred in the view.
				canvas.save();
				{
					// 缩放盘面, 范围 [minScale, maxScale]
					canvas.scale(scale, scale, (getWidth()) / 2,
							(getHeight()) / 2);

					// 居中辅助线 + 偏移量
					canvas.translate(
							(getWidth()) / 2 - (minSize) / 2 + offsetX,
							(getHeight()) / 2 - minSize / 2 + offsetY
									+ dragOffset);

					// 竖线
					canvas.drawLine(minSize / 2, 0, minSize / 2, minSize,
							linePaint);
					// 横线
					canvas.drawLine(0, minSize / 2, minSize, minSize / 2,
							linePaint);
				}
				canvas.restore();
			}
		} catch (Exception e) {
			// Any drawing failure is only logged, which leaves a partly drawn frame.
			LogUtil.log("\u65e5\u5fd7", e.getLocalizedMessage());
		}

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Clearing the flag makes the next onDraw recompute sizes from the new bounds.
		sizeDirty = false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureSize(widthMeasureSpec),
				measureSize(heightMeasureSpec));
	}

	/**
	 * 控制是否可以缩放
	 * 
	 * @param canScale
	 */
	public void setCanScale(boolean canScale) {
		// When false, onScale returns at once, so zoom and offset stay as they are.
		this.canScale = canScale;
	}

	/**
	 * 是否可以缩放的监听
	 */
	public interface CanScaleListener {
	}

	/**
	 * 设置缩放监听
	 * 
	 * @param listener
	 */
	public void setCanScaleListen(CanScaleListener listener) {

	}

	public void setImageResourse(int resourse) {
		// Forces a size recalculation and turns the bubble on whatever the image is, unlike the
		// constructor's check. Zoom and offsets are also reset.
		sizeDirty = false;
		showBubble = true;

		dialBitmap = BitmapFactory.decodeResource(getResources(), resourse);

		resetState();
		invalidate();
	}

	/**
	 * 动态设置放大和缩小倍率
	 * 
	 * @param scale
	 */
	public void setScale(float scale) {
		if (this.scale + scale < minScale) {
			throw null;
		}
		if (this.scale + scale > maxScale) {
			throw null;
		}
		throw null;
	}

	/**
	 * 允许用户操作 滑动和缩放效果
	 * 
	 * @param enabled
	 */
	public void setUserMove(boolean enabled) {
		if (!enabled) {
			// Turning movement off saves the current offset and centres the dial. Turning it back
			// on restores the offset that was saved.
			savedOffsetY = offsetY;
			offsetY = 0;
		} else {
			offsetY = savedOffsetY;
			savedOffsetY = 0;
		}

		this.userMove = enabled;
		this.invalidate();
	}
}
