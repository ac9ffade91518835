/*
 * A single-callback view: the page gets the list bean whole once it loads.
 */
package contract;

import com.velviria.almanac.base.bean.LuckListBean;

import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperView;

/**
 * The page of lucky pictures bought: the list it is handed.
 */
public interface MyLuckPicContract extends BaseSuperView {

    void requestMyLuckListSuccess(LuckListBean bean);
}
