/*
 * View side of the home screen, which receives its presenter.
 */
package com.velviria.almanac.main;

public interface HomeView {

    void setPresenter(HomePresenter presenter);
}
