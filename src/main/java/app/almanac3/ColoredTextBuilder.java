/*
 * Accumulates text in a spannable builder and applies a span only over each styled segment as it
 * is appended; both append methods return this builder so calls can be chained.
 */
package app.almanac3;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class ColoredTextBuilder extends SpannableStringBuilder {

    private int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

    public ColoredTextBuilder() {
        super("");
    }

    /**
     * 追加带样式的文本
     */
    public ColoredTextBuilder appendColored(CharSequence text, Object span) {
        append(text);
        // The range covers only the text just appended: appending 4 chars after 6 spans 6 to 10.
        applySpan(span, length() - text.length(), length());
        return ColoredTextBuilder.this;
    }

    private void applySpan(Object span, int start, int end) {
        setSpan(span,start, end, flags);
    }

    @Override
    public ColoredTextBuilder append(CharSequence text) {
        super.append(text);
        return ColoredTextBuilder.this;
    }
}
