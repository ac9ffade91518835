/*
 * A clickable text span that draws its text underlined in a fixed color with no shadow or
 * background. Each click is forwarded, along with the span itself, to an optional listener.
 */
package almanac.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {
    private OnLinkClickListener listener;

    public LinkSpan(OnLinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // With a null listener a click has no effect.
        if (listener != null) {
            this.listener.onLinkClick(widget, this);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(0xffbb353e);
        ds.clearShadowLayer();
        ds.setUnderlineText(true);
        ds.bgColor = Color.TRANSPARENT;
    }

    public interface OnLinkClickListener<T extends LinkSpan> {
        void onLinkClick(View widget, T lSpan);
    }
}
