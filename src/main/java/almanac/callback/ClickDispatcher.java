/*
 * Adapts a View.OnClickListener to a ClickCallback: the position is fixed when the dispatcher is
 * built, and each click forwards that position and the clicked view.
 */
package almanac.callback;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    final ClickCallback callback;

    final int position;


    public ClickDispatcher(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;

    }

    public interface ClickCallback {

        void _internalCallbackOnClick(int position, View v);
    }

    @Override
    public void onClick(View v) {
        callback._internalCallbackOnClick(position, v);
    }

}
