/*
 * SpannableStringBuilder that returns itself from append, so text can be appended and styled in
 * one chained call.
 */
package com.talvavan.pay;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class SpannableBuilder extends SpannableStringBuilder
{
    /**
     * Every span uses SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not styled.
     * Appending empty text makes a zero-length span, which setSpan rejects with an exception.
     */
    private int spanFlags;

    public SpannableBuilder()
    {
        super("");

        spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    }

    public SpannableBuilder(CharSequence text)
    {
        super(text);

        spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    }

    @Override
    public SpannableBuilder append(CharSequence text)
    {
        super.append(text);
        return this;
    }

    public SpannableBuilder appendSpan(CharSequence text, Object span)
    {
        append(text);
        // The range is computed after appending. With "ab" already present, appending "cde" gives
        // length 5 and a span from 2 to 5.
        applySpan(span, length() - text.length(), length());
        return this;
    }

    public SpannableBuilder appendSpans(CharSequence text, Object... spans)
    {
        append(text);
        // Each span gets the same range over the new text; an empty spans array appends the text
        // without styling.
        for (Object span : spans) {
            int spanStart = length() - text.length();
            int spanEnd = length();
            applySpan(span, spanStart, spanEnd);
        }
        return this;
    }

    public void applySpan(Object span, int start, int end)
    {
        setSpan(span, start, end, spanFlags);
    }
}
