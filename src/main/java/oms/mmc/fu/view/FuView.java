/*
 * Draws up to three lines of text over the bottom of the image, centred and in dark red, taken
 * from the name, time and addr fields of a UserLabel. Setting the label or the font scale
 * invalidates the view, and onDraw works out the text size from the scale on every draw.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import oms.mmc.fu.module.bean.UserLabel;

/**
 * The image of one ling fu, with the signer's name, birth time and address written over its
 * lower part.
 */
public class FuView extends ImageView {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fontSize = 1.0f;
    private UserLabel userLabel;

    public FuView(Context context) {
        this(context, null);
    }

    public FuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.rgb(0x8B, 0x00, 0x00));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Scale of the label text, 1 being 12sp. */
    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
        invalidate();
    }

    /** A null label writes nothing over the image. */
    public void setUserLabel(UserLabel userLabel) {
        this.userLabel = userLabel;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (userLabel == null) {
            return;
        }
        // The scale multiplies 12sp before the conversion to pixels, so 1.5 draws at 18sp on any
        // density.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12 * fontSize, getResources().getDisplayMetrics()));
        float lineHeight = textPaint.getFontSpacing();
        // The first baseline sits three line heights above the bottom padding, so the three lines
        // end near that padding.
        float y = getHeight() - getPaddingBottom() - lineHeight * 3;
        for (String line : new String[]{userLabel.name, userLabel.time, userLabel.addr}) {
            if (!TextUtils.isEmpty(line)) {
                canvas.drawText(line, getWidth() / 2f, y, textPaint);
            }
            // Advances even past an empty line, so each field keeps its own row and a missing name
            // leaves a gap.
            y += lineHeight;
        }
    }
}
