/*
 * The tag's parameter is taken as the name of a drawable resource in the app's own package.
 */
package app.sdk;

import android.content.Context;
import android.text.style.ImageSpan;

/**
 * "$e&lt;name&gt;#text#$": shows the drawable of that name in place of the text.
 */
public class EmojiParser implements SpanParser {

    private final Context context;

    public EmojiParser(Context context) {
        this.context = context;
    }

    public String getKey() {
        return "e";
    }

    @Override
    public Object createSpan(String param, String text) {
        // getIdentifier gives 0 when no drawable has that name; then no span is made and null is
        // returned.
        int id = context.getResources().getIdentifier(param, "drawable", context.getPackageName());
        return id == 0 ? null : new ImageSpan(context, id);
    }
}
