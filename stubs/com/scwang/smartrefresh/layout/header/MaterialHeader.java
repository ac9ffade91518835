// Stand-in for SmartRefreshLayout 1's MaterialHeader (com.scwang.smartrefresh, not served): the material
// spinner header of SmartRefreshLayout 2 (io.github.scwang90:refresh-header-material, served).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader implements RefreshHeader {
    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
