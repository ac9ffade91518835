/*
 * Row holder that wraps one inflated item view and finds child views by id. Each lookup is cached,
 * so repeated binds skip findViewById. The setter helpers fetch through that cache and, except
 * setOnClickListener, return the holder for chaining.
 */
package com.velviria.almanac.base.view.recyclerview.recyclerview.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mCacheViews;
    private Context mContext;
    private View mConvertView;

    public ViewHolder(Context context, View itemView, ViewGroup parent) {
        super(itemView);

        mConvertView = itemView;
        this.mContext = context;
        mCacheViews = new SparseArray<>();
    }

    public static ViewHolder getViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false, so the RecyclerView adds the row itself while the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(context, itemView, parent);
        return holder;
    }

    public View getItemView() {
        return mConvertView;
    }

    /**
     * The return type is inferred from the caller's assignment and the cast is unchecked, so a
     * wrong target type throws ClassCastException at the caller.
     */
    public <T extends View> T getView(int viewId) {
        View view = mCacheViews.get(viewId);
        // A null result is cached but still counts as a miss, so an id that is absent from the row
        // is searched for again on every call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mCacheViews.put(viewId, view);
        }
        return (T) view;
    }

    public Context getmContext() {
        return mContext;
    }

    public ViewHolder setBackground(int viewId, Drawable drawable) {
        View view = getView(viewId);
        view.setBackground(drawable);
        return this;
    }

    public ViewHolder setDrawable(int viewId, Drawable drawable) {
        ImageView imageView = getView(viewId);
        imageView.setImageDrawable(drawable);
        return this;
    }

    public void setOnClickListener(int viewId,View.OnClickListener onClickListener){
        View view = getView(viewId);
        view.setOnClickListener(onClickListener);
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }
}
