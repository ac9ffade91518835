/*
 * Single-method callback, taking no arguments, for a load-more event.
 */
package app.listener;

public interface OnLoadMoreListener2 {
    void onLoadMore();
}
