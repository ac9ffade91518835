/*
 * Holds an inner DialogConfig that pairs a BaseAdVersionAlertDialog with an int priority; the
 * outer class has only an empty constructor and no state.
 */
package com.velviria.almanac.main.home;

import com.velviria.almanac.main.dailog.BaseAdVersionAlertDialog;

import java.io.Serializable;

public class HomeAlertDialogControl {
    public HomeAlertDialogControl() {
    }

    private class DialogConfig implements Serializable {
        BaseAdVersionAlertDialog dialog;
        int priority;

        DialogConfig(BaseAdVersionAlertDialog home_dialog, int priority_dialog) {
            this.dialog = home_dialog;
            this.priority = priority_dialog;
        }
    }
}
