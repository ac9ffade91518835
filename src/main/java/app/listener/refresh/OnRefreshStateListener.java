/*
 * Callbacks for a refresh starting, finishing with a reset flag, failing or being cancelled, each
 * given its LoadMoreEvent.
 */
package app.listener.refresh;

public interface OnRefreshStateListener {

    void onRefreshStart(LoadMoreEvent event);

    void onRefreshFinish(LoadMoreEvent event, boolean reset);

    void onRefreshError(LoadMoreEvent event);

    void onRefreshCancel(LoadMoreEvent loader);
}
