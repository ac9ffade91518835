/*
 * Outlines text by drawing the text layout twice: first stroked in white, then filled on top by
 * the normal TextView draw.
 */
package com.velviria.almanac.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描边文字：先用白色描一圈边，再按文字颜色填充
 */
public class StrokeTextView extends AppCompatTextView {

    public StrokeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Before the first layout there is none, and only the normal draw runs.
        if (layout != null) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            // A 40 px text gets a 5 px stroke, and half of that stroke lies outside the glyph
            // edge.
            paint.setStrokeWidth(getTextSize() / 8f);
            paint.setColor(Color.WHITE);
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
