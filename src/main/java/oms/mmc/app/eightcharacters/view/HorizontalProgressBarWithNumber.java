/*
 * Draws a progress bar as a rounded filled bar followed by the progress value with a "分" suffix,
 * plus optional extra text set through setYunChengText. Colors, sizes, bar heights, text offset
 * and text visibility are read once from styled attributes in the constructor, falling back to the
 * field defaults. onSizeChanged stores the width inside the padding, which onDraw uses to place
 * the text and bar. When the height is not exact, onMeasure sizes it to fit the taller of the bars
 * and the text.
 */
package oms.mmc.app.eightcharacters.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import oms.mmc.app.eightcharacters.R;

public class HorizontalProgressBarWithNumber extends ProgressBar{
	protected Paint paint = new Paint();
	
	protected int textColor = 0xFFFC00D1;
	protected int textSize = sp(14);
	protected int extraTextColor = 0xFFFFFFFF;
	protected int extraTextSize = sp(14);
	
	protected String extraText = null;
	
	protected int textOffset = dp(10);
	
	protected int reachedBarHeight = dp(14);
	protected int reachedColor = 0xFFFC00D1;
	
	protected int unreachedColor = 0x28D2A771;
	protected int unreachedBarHeight = dp(2);
	
	protected int contentWidth;
	
	protected boolean textVisible = true;
	
	public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		this.setHorizontalScrollBarEnabled(true);
		
        // The attributes must be loaded before the paint is configured, so that the paint picks up
        // the styled text size and color.
        loadAttributes(attrs);
        
        paint.setTextSize(this.textSize);
        paint.setColor(this.textColor);
    }
	
	private void loadAttributes(AttributeSet attrs){
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBarWithNumber);
        textColor = ta.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_text_color, textColor);
        textSize = (int) ta.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_size, textSize);

        // When no reached color is given, it falls back to the text color just read, not to this
        // field's own default.
        reachedColor = ta.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_reached_color, textColor);
        unreachedColor = ta.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color, unreachedColor);
        reachedBarHeight = (int) ta.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height, reachedBarHeight);
        unreachedBarHeight = (int) ta.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height, unreachedBarHeight);
        textOffset = (int) ta.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_offset, textOffset);

        int textVisible = ta.getInt(R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility, 0);
        // Any non-zero visibility value hides the progress number; a value of 0 or a missing
        // attribute keeps it shown.
        if(textVisible != 0){
        	this.textVisible = false;
        }
        
        ta.recycle();
    }

	protected int dp(int value){
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}
	
	protected int sp(int value){
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
	}
	
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.save();
		// The origin moves to the left padding and the vertical middle, so every y value below is
		// measured from the center line.
		canvas.translate(getPaddingLeft(), getHeight() / 2);
		
		float radio = getProgress() * 1.0f / getMax();
		
		String text = getProgress()+"分";
		float textWidth = paint.measureText(text);
		// Ascent is negative and larger than descent, so half their sum is negative, and drawing
		// at -textHeight centers the text vertically on the center line.
		float textHeight = (paint.descent() + paint.ascent()) / 2;
		// The text starts at the progress fraction of the width left over after the text. For
		// example, contentWidth 500, textWidth 50 and ratio 0.3 give x = 135. The clamp below
		// keeps the text's right edge within contentWidth.
		float progressX = (int) ((contentWidth - textWidth) * radio);
		if(progressX + textWidth > contentWidth){
			progressX = contentWidth - textWidth;
		}
		//画已到达的进度
		float endX = progressX - textOffset/2;
		
		// The bar stops half the text offset before the text; with an offset of 10 px and x = 135
		// it ends at 130. Nothing is drawn when that end is not positive.
		if(endX > 0){
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(reachedColor);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(2);
			
			// The bar's top sits a third of the view height above the center line, and the bar
			// extends reachedBarHeight downward from there.
			RectF rectF = new RectF(0, - getHeight()/3,
					endX,
					reachedBarHeight - getHeight()/3);
			canvas.drawRoundRect(rectF, 45, 45, paint);
		}


		if(textVisible){
			paint.setColor(textColor);
			canvas.drawText(text, progressX, -textHeight, paint);//绘制字
			
		}

		if(extraText != null){
			paint.setColor(extraTextColor);
			// The extra text is drawn 30 px from the left padding, on the same baseline as the
			// progress number and at the same paint size.
			canvas.drawText(extraText, 30, -textHeight, paint);//绘制字
		}

		canvas.restore();
		
	}
	 
	 @Override
	 protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		 int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		 // Only when the parent leaves the height open, the height is set to the vertical padding
		 // plus the largest of the two bar heights and the text height. Math.abs is needed because
		 // descent plus ascent is negative.
		 if(heightMode != MeasureSpec.EXACTLY){
			 float textHeight = paint.descent() + paint.ascent();
			 
       	 	heightMeasureSpec = MeasureSpec.makeMeasureSpec(
       	 			(int)(getPaddingTop()+
       	 					getPaddingBottom() + 
                       	 	Math.max(Math.max(reachedBarHeight, unreachedBarHeight), Math.abs(textHeight))
       	 			),
       	 			
       	 			MeasureSpec.EXACTLY
       	 	);
		 }
		 
		 super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	 }
	 
	 @Override
	 protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		 super.onSizeChanged(w, h, oldw, oldh);
		 
		 // contentWidth is only assigned here, so onDraw uses 0 until the first size change.
		 contentWidth = w - getPaddingRight() - getPaddingLeft();
	 }

	/**
	 * 设置云程描述文字
	 * */
	public void setYunChengText(String text){
		this.extraText = text;
	}
}
