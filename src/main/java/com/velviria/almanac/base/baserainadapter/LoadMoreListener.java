package com.velviria.almanac.base.baserainadapter;

/**
 * 加载更多的监听接口
 *
 */
public interface LoadMoreListener {
    /**
     * 加载更多
     */
    void onLoadMore();
}
