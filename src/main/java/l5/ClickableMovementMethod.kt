package l5

import android.text.method.LinkMovementMethod

/**
 * Hands taps on a TextView's ClickableSpans to the spans.
 */
class ClickableMovementMethod : LinkMovementMethod()
