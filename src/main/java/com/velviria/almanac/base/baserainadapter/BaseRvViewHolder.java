/*
 * Wraps an item view and caches child lookups by id so findViewById runs at most once for each id
 * found.
 */
package com.velviria.almanac.base.baserainadapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * RecyclerView的viewHolder基类
 */

public class BaseRvViewHolder extends RecyclerView.ViewHolder{

    /**
     * 上下文对象
     */
    public Context context;

    private Map<Integer, View> mViewMap = new HashMap<>();

    public BaseRvViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public <T extends View> T getView(int id) {
        View view = mViewMap.get(id);
        if(view == null) {
            view = itemView.findViewById(id);
            // A null result is also stored, but get returns null for it, so missing ids are
            // searched again on every call.
            mViewMap.put(id, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is assigned.
        return (T) view;
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public EditText getEditText(int id) {
        return getView(id);
    }

    public Button getButton(int id) {
        return getView(id);
    }
}
