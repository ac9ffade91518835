/*
 * Draws a 3×3 grid of digits over a board drawable. The positions are given on a 119-unit
 * reference square and scaled to the view's smaller side minus 5 px, with the board centered.
 * setAlmanacData picks the green or red board and text color from holiday flags and replaces the
 * digit grid with the data's feixing array before redrawing.
 */
package com.velviria.almanac.almanac.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

/**
 * 显示九宫飞星
 */
public class JiuGongFeiXingView extends View {
	private Drawable boardDrawable;
	private Paint paint;
	/**
	 * Row-major digits indexed the same way as positions; this default is shown until
	 * setAlmanacData replaces it.
	 */
	private int[][] numbers = {{9,5,7},{8,1,3},{4,6,2}};
	final int baseSize = 119;
	private int mode = 0;
	/**
	 * Centre of each digit on the 119-unit reference board, indexed as [row][column][x, y].
	 */
	final int[][][] positions = new int[][][]{
			{{44,42},{59,42},{75,42}},
			{{44,59},{59,59},{75,59}},
			{{44,75},{59,75},{75,75}}
	};

	public JiuGongFeiXingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
	}

	private void initPaint(Context context){
		paint = new Paint();
		paint.setAntiAlias(true);
		setMode(0);
	}
	private void setDatas(int[][] datas) {
		this.numbers = datas;
	}

	private void setMode(int m){
		mode = m;
		int resid = mode==0?R.drawable.almanac_green_jiugong_feixing: R.drawable.almanac_red_jiugong_feixing;
		boardDrawable = getResources().getDrawable(resid);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = this.getWidth();
		int height = this.getHeight();
		int size = Math.min(width, height);
		size-=5;
		// The first value is the horizontal inset and the second the vertical one; example: a
		// 200×150 view gives size 145, 27 px and 2 px.
		int t = (width-size)/2 , l = (height-size)/2;
		boardDrawable.setBounds(t,l, t + size, l + size);
		boardDrawable.draw(canvas);
		// Scale from reference units to pixels; for size 145 it is about 1.22, giving text of
		// about 15.8 px.
		float radio = size / (float)baseSize;
		int color = mode ==0? getResources().getColor(R.color.almanac_green): getResources().getColor(R.color.almanac_red);
		paint.setTextSize(radio * 13);//像素
		paint.setColor(color);
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		float off = paint.measureText("9");
		// Moving the baseline down by half the ascent and left by half a digit's width centers
		// each digit on its reference point.
		float offset = -fontMetrics.ascent/2;//字体对齐调整
		float off2 = -off/2;//字体绘制位置调整
		for(int i = 0; i < numbers.length; i++){
			for(int j = 0; j < numbers[i].length; j++){
				String text = String.valueOf(numbers[i][j]);
				int[] pos =positions[i][j];
				// Each feixing row and the row count must stay within three, the extent of
				// positions.
				canvas.drawText(text, pos[0]*radio + t + off2, pos[1]*radio + l + offset, paint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 将黄历数据设置到View当中
	 */
	public void setAlmanacData(AlmanacData almanacData) {
		// && binds before ||, so the red board is used for a public holiday, or for a holiday
		// whose isTiaoXiu flag is false.
		if(almanacData.isHoliday && !almanacData.isTiaoXiu || almanacData.isPublicHoliday){
			setMode(1);
		}else{
			setMode(0);
		}
		setDatas(almanacData.feixing);
		invalidate();
	}

}
