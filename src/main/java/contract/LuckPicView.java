/*
 * Has two callbacks: one carries today's picture, the other the unlock state together with the
 * list data it applies to.
 */
package contract;

import com.velviria.almanac.almanac.bean.TodayLuckPicBean;
import com.velviria.almanac.base.bean.LuckListData;

import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperView;

/**
 * The lucky picture page: the picture bought today, and whether the last one is still unlocked.
 */
public interface LuckPicView extends BaseSuperView {

    void requestLuckPicSuccess(TodayLuckPicBean data);

    void requestUpdateLockStatus(boolean isUnlock, LuckListData data);
}
