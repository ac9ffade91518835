// Stand-in for SmartRefreshLayout 1's DefaultRefreshHeaderCreator (com.scwang.smartrefresh, not served):
// makes the header of each layout created after it is set.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
