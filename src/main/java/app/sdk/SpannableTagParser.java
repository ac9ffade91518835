/*
 * Turns tagged text into a SpannableStringBuilder. Each tag starts with "$" and a one-character
 * type, followed by a parameter, then "#text#", and ends at the next "$"; it is replaced by its
 * text, and the parser registered for that type adds a span. The constructor registers the emoji
 * and push parsers by their keys. After each replacement, the loop rebuilds input from the
 * spannable so that later indexes match the edited text.
 */
package app.sdk;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.HashMap;

import oms.mmc.util.StringUtils;

public class SpannableTagParser {
    PushParser pushHandler;
    EmojiParser textHandler;
    HashMap<String, SpanParser> handlersByKey;

    public SpannableTagParser(Context context) {
        textHandler = new EmojiParser(context);
        pushHandler = new PushParser(context);
        handlersByKey = new HashMap<>();
        handlersByKey.put(textHandler.getKey(), textHandler);
        handlersByKey.put(pushHandler.getTypeKey(), pushHandler);
    }

    /**
     * Replaces tags of the form $&lt;type&gt;&lt;param&gt;#&lt;text&gt;#...$ with their text
     * and a span from the parser registered for the type.
     *
     * @param input The text you want to format in object will show text , else link text
     * @return SpannableStringBuilder
     */
    public SpannableStringBuilder buildSpannable(String input) {
        if (StringUtils.isEmpty(input)) {
            return new SpannableStringBuilder("");
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(input);
        int cursor = 0;
        while (true) {
            int index = input.indexOf("$", cursor);
            if (index == -1) break;
            Object object = null;
            int jumpStartIndex = index;
            int length = input.length();
            // Text ending in a lone "$" stops parsing.
            if (length <= (++index)) {
                break;
            }
            String type = String.valueOf(input.charAt(index));
            SpanParser handler = handlersByKey.get(type);
            if (handler == null) {
                // skip this "$" so the search continues with the next one
                cursor = index;
                continue;
            }
            // A tag with a missing "#" or closing "$" stops parsing, and the rest of the text
            // stays as it is.
            int indexNextParameter = input.indexOf("#", index);
            if (indexNextParameter == -1) {
                break;
            }
            int indexNextName = input.indexOf("#", indexNextParameter + 1);
            if (indexNextName == -1) {
                break;
            }
            int indexEndHyperlink = input.indexOf("$", indexNextName + 1);

            if (indexEndHyperlink == -1) {
                break;
            }

            // For example, in "a$Xp#hi#$b" with a parser for X: "$" is at 1, the hashes at 4 and
            // 7, and the end "$" at 8. This gives text "hi" and parameter "p", the result is
            // "ahib", and the span covers 1 to 3.
            String viewText = input.substring(indexNextParameter + 1, indexNextName);
            String paramValue = input.substring(jumpStartIndex + type.length() + 1, indexNextParameter);

            // Anything between the second "#" and the closing "$" is dropped along with the tag.
            spannable.replace(jumpStartIndex, indexEndHyperlink + 1, viewText);
            object = handler.createSpan(paramValue, viewText);
            if (object != null) {
                spannable.setSpan(object, jumpStartIndex, jumpStartIndex + viewText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            input = spannable.toString();
            // Scanning resumes after the inserted text, so a "$" inside it is never treated as a
            // tag.
            cursor = jumpStartIndex + viewText.length();
        }
        return spannable;
    }

}
