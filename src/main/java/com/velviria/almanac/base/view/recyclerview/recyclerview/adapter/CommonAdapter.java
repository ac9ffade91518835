/*
 * Base adapter that keeps a list of items and one layout id, inflates every row from that layout,
 * and hands each position's item to the subclass's convertView for binding. The bulk-add, remove
 * and replace methods notify the view after changing the list, while both addItem methods only
 * change the list.
 */
package com.velviria.almanac.base.view.recyclerview.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected List<T> mDatas;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId) {
        mDatas = new ArrayList<>();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
    }

    public void addDatas(List<T> datas) {
        int oldSize = mDatas.size();
        mDatas.addAll(datas);
        // Start is the old size and count is the number added, e.g. 3 items plus 2 gives start 3 and
        // count 2.
        notifyItemRangeInserted(oldSize, datas.size());
    }

    public void addItem(T item) {
        mDatas.add(item);
    }

    public abstract void convertView(ViewHolder viewHolder, int position, T item);

    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convertView(holder,position,mDatas.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.getViewHolder(mContext,parent,mLayoutId);
    }

    /**
     * Removes the first element equal to data, if there is one, then redraws every row.
     */
    public void remove(T data){
        mDatas.remove(data);
        notifyDataSetChanged();
    }

    public void removeAll(){
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void removeItem(T data) {
        mDatas.remove(data);
        notifyDataSetChanged();
    }

    public void setDatas(List<T> datas) {
        // Keeps the caller's list itself, so later adds and removes made here also change that
        // list.
        mDatas = datas;
        notifyDataSetChanged();
    }


    public void addItem(int index, T data) {
        // Follows List.add, so an index below zero or above the size throws
        // IndexOutOfBoundsException.
        mDatas.add(index,data);
    }
}
