/*
 * Presenter contract for the home screen: intent handling, loading, destruction and cache
 * clearing.
 */
package com.velviria.almanac.main;

public interface HomePresenter {

    void handleIntent();

    void onDestroy();

    void loadData();

    void clearCache();
}
