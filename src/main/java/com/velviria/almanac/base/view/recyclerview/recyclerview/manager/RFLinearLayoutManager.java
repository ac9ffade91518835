/*
 * Adds nothing to LinearLayoutManager and has only the context constructor, so it keeps the
 * default vertical, non-reversed layout.
 */
package com.velviria.almanac.base.view.recyclerview.recyclerview.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 纵向线性列表的布局管理器
 */
public class RFLinearLayoutManager extends LinearLayoutManager {

    public RFLinearLayoutManager(Context context) {
        super(context);
    }
}
