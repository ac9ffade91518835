/*
 * Shows the elements of an array on a wheel: a CharSequence element as its own text, any other as
 * String.valueOf. Replacing the array notifies the registered observers.
 */
package oms.mmc.widget.wheel;

import android.content.Context;

public class ArrayWheelAdapter<T> extends AbstractWheelAdapter {

    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    public void setItems(T[] items) {
        this.items = items;
        notifyDataChangedEvent();
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        T item = items[index];
        // String.valueOf turns a null element into the text "null".
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }
}
