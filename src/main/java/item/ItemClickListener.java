/*
 * Reports a tap with the tapped view, its data and its position.
 */
package item;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
