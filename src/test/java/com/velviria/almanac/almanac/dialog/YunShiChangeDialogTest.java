package com.velviria.almanac.almanac.dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dialog that changes which 运势 page is shown. */
@RunWith(RobolectricTestRunner.class)
public class YunShiChangeDialogTest {

    /** show() without a manager, before the dialog is on any screen, says it cannot show rather than showing nothing. */
    @Test(expected = IllegalStateException.class)
    public void showingWithoutAManagerBeforeItIsOnAScreenSaysItCannot() {
        new YunShiChangeDialog().show(null);
    }
}
