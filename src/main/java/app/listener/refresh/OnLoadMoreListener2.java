/*
 * Callback asked to load more data, given the LoadMoreEvent that triggered it.
 */
package app.listener.refresh;

public interface OnLoadMoreListener2 {

    void onLoadMore(LoadMoreEvent loader);
}
