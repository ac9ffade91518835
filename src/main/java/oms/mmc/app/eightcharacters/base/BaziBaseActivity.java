/*
 * Gives bazi screens two setupTitle overloads, one for a string resource and one for text, each
 * passing straight to setTitle.
 */
package oms.mmc.app.eightcharacters.base;

import oms.mmc.app.BaseMMCActionBarActivity;

/**
 * Base of the bazi screens: the MMC top bar, titled from a string resource or a string.
 */
public class BaziBaseActivity extends BaseMMCActionBarActivity {

    protected void setupTitle(int resId) {
        setTitle(resId);
    }

    protected void setupTitle(String title) {
        setTitle(title);
    }
}
