/*
 * Supplies the rows of a wheel widget as single-line, centred text. Subclasses give the item count
 * and the text for each index, and getItem builds a fresh view for an index: either a plain
 * TextView or one found in an inflated item layout, styled by configureTextView. Observers
 * registered here are told through notifyDataChangedEvent when a subclass changes its data.
 */
package oms.mmc.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a WheelView as text. Each item is a TextView, or the text view inside the item layout
 * when one is set.
 */
public abstract class AbstractWheelAdapter {

    private static final int DEFAULT_TEXT_COLOR = 0xFF333333;

    protected final Context context;
    private int itemResourceId;
    private int itemTextResourceId;
    /**
     * Default size in sp, applied by configureTextView, so 18 means 18 scaled pixels.
     */
    private int textSize = 18;
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * The item's text, or null outside the items.
     */
    public CharSequence getItemLabel(int index) {
        // Guards getItemText, which subclasses may implement as a direct index. For a count of 5,
        // indices 0 to 4 reach it, while -1 or 5 give null, which leaves the TextView empty.
        return index >= 0 && index < getItemsCount() ? getItemText(index) : null;
    }

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * In sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return DEFAULT_TEXT_COLOR;
    }

    public View getItem(int index, ViewGroup parent) {
        View view;
        TextView textView;
        // A zero resource id means no layout was set, and then a new TextView is built on every
        // call.
        if (itemResourceId != 0) {
            view = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
            // Without a text resource id, the inflated layout's root must itself be a TextView for
            // the cast to hold. With one, findViewById must return a TextView from that layout.
            textView = itemTextResourceId != 0 ? (TextView) view.findViewById(itemTextResourceId) : (TextView) view;
        } else {
            textView = new TextView(context);
            view = textView;
        }
        // The view is styled before its text is set, and it is styled on every call because each
        // view is newly built.
        configureTextView(textView);
        textView.setText(getItemLabel(index));
        return view;
    }

    protected void configureTextView(TextView view) {
        view.setTextColor(getTextColor());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setLines(1);
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    protected void notifyDataChangedEvent() {
        // The loop runs over a copy, so an observer may register or unregister inside onChanged
        // without a ConcurrentModificationException.
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}
