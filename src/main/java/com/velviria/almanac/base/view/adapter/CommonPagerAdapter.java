/*
 * Feeds a ViewPager one page per list item, with an ItemCallback making, filling and releasing
 * each page. A new list arrives through updateData, which replaces the old one and notifies the
 * pager. Each page's item rides on the page's view as its tag, so destroyItem can give the
 * callback the same item that built the page. getItemPosition decides whether a notify rebuilds
 * the pages that already exist.
 */
package com.velviria.almanac.base.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemCallback;

/**
 * A ViewPager adapter over a list of items whose pages the callback makes and fills; with force
 * update on, notifyDataSetChanged rebuilds every page.
 */
public class CommonPagerAdapter<T> extends PagerAdapter {

    private final LayoutInflater inflater;
    private final ItemCallback<T> callback;
    /**
     * A copy held by the adapter, so later changes to a list passed in do not show until
     * updateData is called again.
     */
    private final List<T> data = new ArrayList<>();
    private boolean forceUpdate;

    public CommonPagerAdapter(LayoutInflater inflater, ItemCallback<T> callback) {
        this.inflater = inflater;
        this.callback = callback;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void updateData(List<T> items) {
        data.clear();
        // A null list empties the pager.
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Pages past the list (a subclass that counts its pages itself) have no item.
        T item = position < data.size() ? data.get(position) : null;
        View view = callback.onCreateView(inflater, position, item);
        callback.onUpdateView(view, position, item);
        // Kept so that destroyItem can hand the page's own item to onReleaseView, even after the
        // list has changed.
        view.setTag(item);
        container.addView(view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // The item read back from the tag, which is null for pages built past the list.
        callback.onReleaseView(view, (T) view.getTag());
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the view itself, so matching is by identity.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page on a notify.
        // POSITION_UNCHANGED keeps the existing views, so data changed at a position already shown
        // is not redrawn.
        return forceUpdate ? POSITION_NONE : POSITION_UNCHANGED;
    }
}
