/*
 * Turns inline markup into styled text. A token is $, a key character, an id, #content#, then a
 * closing $; it is replaced by its content, which gets the span made from id and content by the
 * parser registered under that key. The constructor fills that map from EmojiParser and
 * MineTiaLauncher.
 */
package app.text;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import app.minetia.MineTiaLauncher;
import app.sdk.EmojiParser;
import app.sdk.SpanParser;

import java.util.HashMap;

import oms.mmc.util.StringUtils;

public class SpannableFormatter {

    EmojiParser imageParser;
    MineTiaLauncher tagParser;
    HashMap<String, SpanParser> parsers;

    public SpannableFormatter(Context context) {
        imageParser = new EmojiParser(context);
        tagParser = new MineTiaLauncher(context);

        parsers = new HashMap<String, SpanParser>();
        parsers.put(imageParser.getKey(), imageParser);
        parsers.put(tagParser.getTag(), tagParser);
    }

    /**
     * 字符转换
     */
    public SpannableStringBuilder parse(String src) {
        if (StringUtils.isEmpty(src)) {
            return new SpannableStringBuilder("");
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(src);

        int index = 0;
        final String start = "$";
        final String end = "#";

        while (true) {
            index = src.indexOf(start, index);
            if (index == -1) {
                return builder;
            }
            if (src.length() <= index + 1) {
                return builder;
            }

            String t = String.valueOf(src.charAt(index + 1));

            // The key is the single character after $, so only parsers registered under a
            // one-character key can match; an unknown key skips this $.
            SpanParser parser = parsers.get(t);
            if (parser == null) {
                index++;
                continue;
            }

            int contentStart = src.indexOf(end, index + 1);
            // An unfinished token ends parsing and leaves the rest of the text unchanged.
            if (contentStart == -1) {
                return builder;
            }

            contentStart = contentStart + 1;
            int contentEnd = src.indexOf(end, contentStart);
            if (contentEnd == -1) {
                return builder;
            }

            int endIndex = src.indexOf(start, contentEnd + 1);
            if (endIndex == -1) {
                return builder;
            }

            endIndex++;
            String content = src.substring(contentStart, contentEnd);
            String id = src.substring(index + 1 + t.length(), contentStart - 1);

            // Example: in a$Xab#hi#$b with X a registered key, the range from $ at 1 through $ at
            // 9 becomes hi and id is ab, giving ahib with the span on 1 to 3; any text between the
            // second # and the closing $ is dropped.
            builder.replace(index, endIndex, content);

            Object span = parser.createSpan(id, content);
            if (span != null) {
                builder.setSpan(span, index, index + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // src is rebuilt so later searches use the replaced text's positions, and scanning
            // resumes after the inserted content.
            src = builder.toString();
            index = index + content.length();
        }
    }

}
