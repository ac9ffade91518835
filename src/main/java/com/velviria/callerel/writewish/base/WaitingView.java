/*
 * Declares only the show and dismiss calls; when and how often they come is up to the presenter.
 */
package com.velviria.callerel.writewish.base;

/**
 * A view that shows a waiting dialog while its presenter waits on the server.
 */
public interface WaitingView {

    void showWaitingDialog();

    void dismissWaitingDialog();
}
