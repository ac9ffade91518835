/*
 * Adds nothing to RecyclerView; its three constructors pass straight through, so it can be built
 * in code or inflated from layout XML, with or without a default style attribute.
 */
package com.velviria.almanac.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView of the list screens.
 */
public class SubscribeRecyclerView extends RecyclerView {

    public SubscribeRecyclerView(Context context) {
        super(context);
    }

    public SubscribeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SubscribeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
