/*
 * Subclasses must still implement onCreateView from ItemCallback; overriding update or release is
 * optional.
 */
package ui.adapter;

import adapter.ItemCallback;

import android.view.View;

/**
 * An ItemCallback whose update and release do nothing, for rows that only need making.
 */
public abstract class BaseViewHolder2<T> implements ItemCallback<T> {

    @Override
    public void onUpdateView(View view, int position, T item) {
    }

    @Override
    public void onReleaseView(View view, T item) {
    }
}
