package com.velviria.callerel.writewish;

import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.writewish.base.WaitingView;

/**
 * Contract between the form and its presenter. It covers reading the name, content and birthday,
 * showing failure and warning dialogs, and closing with a ShengPin result.
 */
interface CbgWishView extends WaitingView {


    void printSaveWishFail();
    void showWarmingFullDialog();

    void showNonWriteSourceDialog();

    String getWishPersonName();

    String getWishContent();


    long getWishBirthdayLong();
    String getWishBirthdayStr();
    void finishThisView(ShengPin shengPin);
}
