/*
 * The handler calls setHasMore(false) when the list has nothing more to load.
 */
package app.listener.refresh;

/**
 * The list that asked for more items; the handler reports through it how the load ended.
 */
public interface LoadMoreEvent {

    void setHasMore(boolean hasMore);

    void onLoadMoreError();
}
