/*
 * Single-method listener through which a data refresh is requested.
 */
package app.scroll;

public interface RefreshCallback {
	void onRefreshData();
}
