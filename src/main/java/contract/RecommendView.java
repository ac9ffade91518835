/*
 * The page implements this so its loader can deliver the whole list in one callback.
 */
package contract;

import com.velviria.almanac.almanac.bean.RecommendFestival;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperView;

/**
 * The recommended festivals page: the festivals it is handed, grouped by month.
 */
public interface RecommendView extends BaseSuperView {

    void requestSuccess(List<RecommendFestival> dataList);
}
