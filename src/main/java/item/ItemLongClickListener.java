/*
 * Long-press counterpart of ItemClickListener, with the same view, item and position arguments.
 */
package item;

import android.view.View;

public interface ItemLongClickListener<T> {
    void onItemLongClick(View view, T item, int position);
}
