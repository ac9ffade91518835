/*
 * Base holder with empty onShow/onHide hooks and an openMarket helper using the bridge context.
 */
package app.rate;

import app.base.BaseLocationBridge;
import oms.mmc.util.BrowserUtil;

public abstract class AbstractActivityHolder extends BaseLocationBridge {

    public void onShow() {
    }

    public void onHide() {
    }

    public void openMarket() {
        BrowserUtil.openMarket(getContext());
    }
}
