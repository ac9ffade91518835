/*
 * Each span keeps the link from its tag and opens it with a new PushActionHandler when clicked.
 */
package app.sdk;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import app.push.PushActionHandler;

/**
 * "$p&lt;link&gt;#text#$": the text becomes a link that the push handler opens.
 */
public class PushParser implements SpanParser {

    public PushParser(Context context) {
    }

    public String getTypeKey() {
        return "p";
    }

    @Override
    public Object createSpan(final String param, String text) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The clicked view's context is used, so the link opens from whichever screen
                // shows the text.
                new PushActionHandler().openLink(widget.getContext(), param);
            }
        };
    }
}
