/*
 * Generic in the item type T, so one interface serves lists of any item class.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Makes and fills the rows of a list adapter: onCreateView makes a row of a view type,
 * onUpdateView shows an item in it, and onReleaseView lets go of the item a reused row showed.
 */
public interface ItemCallback<T> {

    /**
     * The item is passed along with the view type, so a row may be built to suit it.
     */
    View onCreateView(LayoutInflater inflater, int type, T item);

    void onUpdateView(View view, int position, T item);

    void onReleaseView(View view, T item);
}
