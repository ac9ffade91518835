/*
 * Has two callbacks: one carries a list tagged with its festival type, the other the position of
 * the row whose checked state is now isCheck.
 */
package contract;

import com.velviria.almanac.base.bean.NewFeast;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperView;

/**
 * A festival helper list page: the pages of festivals of one type, and the row whose subscription
 * changed.
 */
public interface FestivalView extends BaseSuperView {

    void requestFestivalSuccess(int festivalType, List<NewFeast> list);

    void requestCancelOrSubscribeSuccess(boolean isCheck, int position);
}
