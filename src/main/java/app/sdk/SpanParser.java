/*
 * An implementation returns any span object, or null when it has none, as EmojiParser does.
 */
package app.sdk;

/**
 * Makes the span for one tag type of SpannableTagParser from the tag's parameter and text.
 */
public interface SpanParser {

    Object createSpan(String param, String text);
}
