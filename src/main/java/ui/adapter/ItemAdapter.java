/*
 * data holds the adapter's own copy of the items and changes only through setData, addData and
 * removeItem, none of which calls notifyDataSetChanged, so the caller does that after each change.
 * getView makes a row through the callback when none is recycled. Otherwise it first releases the
 * item the recycled row last showed. Either way it then fills the row and records the pairing in
 * shownItems.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import adapter.ItemCallback;

/**
 * A ListView/GridView adapter over a list of items whose rows the callback makes and fills; a
 * reused row is first released from the item it showed.
 */
public class ItemAdapter<T> extends BaseAdapter {

    private final LayoutInflater inflater;
    private final ItemCallback<T> callback;
    private final List<T> data = new ArrayList<>();
    /**
     * Weak keys let a row the list drops leave the map without a release call.
     */
    private final WeakHashMap<View, T> shownItems = new WeakHashMap<>();

    public ItemAdapter(LayoutInflater inflater, ItemCallback<T> callback) {
        this.inflater = inflater;
        this.callback = callback;
    }

    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    public void addData(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
    }

    public List<T> getData() {
        // The live list is returned; changes made through it also need a notify.
        return data;
    }

    public void removeItem(int position) {
        data.remove(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when an item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        View view = convertView;
        if (view == null) {
            view = callback.onCreateView(inflater, getItemViewType(position), item);
        } else {
            T shown = shownItems.get(view);
            if (shown != null) {
                callback.onReleaseView(view, shown);
            }
        }
        callback.onUpdateView(view, position, item);
        shownItems.put(view, item);
        return view;
    }
}
