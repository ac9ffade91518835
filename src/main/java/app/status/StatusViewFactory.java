/*
 * Creates a StatusView bound to a context and MultipleStatusView.
 */
package app.status;

import android.content.Context;

import com.galravan.widget.multiple.MultipleStatusView;

public interface StatusViewFactory {
    StatusView create(Context context, MultipleStatusView multipleStatusView);
}
