package model;

/**
 * 加载更多Item的数据，见 MultiTypeAdapter#registerAnimLoadMore
 */
public class LoadMoreData {
}
