/*
 * Draws text as a StaticLayout under the inherited transform matrix; the layout is rebuilt
 * whenever the text or size changes, and its measured width and height feed TransformNode's
 * center.
 */
package app.guide2;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextNode extends TransformNode {
    private TextPaint paint;
    private StaticLayout layout;

    public TextNode(String text) {
        paint = new TextPaint();
        setText(text);
    }

    @Override
    protected void draw(Canvas canvas) {
        canvas.save();
        // Save and restore keep this node's matrix from affecting nodes drawn after it.
        canvas.concat(getMatrix());
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public float getHeight() {
        return layout.getHeight();
    }

    @Override
    public float getWidth() {
        return layout.getWidth();
    }

    public CharSequence getText() {
        return layout.getText();
    }

    public void setText(CharSequence text) {
        // 创建静态布局
        layout = new StaticLayout(
                text,
                paint,
                (int) Math.ceil(android.text.Layout.getDesiredWidth(text, paint)), // 自动计算最大宽度
                android.text.Layout.Alignment.ALIGN_NORMAL,
                1.0f, // 行间距倍数
                0.0f, // 行间距额外距离
                false // 是否包含填充
        );
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
        // Size changes the layout's measurements, so it is rebuilt from the current text.
        setText(getText());
    }
}
