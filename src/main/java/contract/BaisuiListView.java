/*
 * The page implements this so its loader can deliver the whole list in one callback, with no
 * paging flag.
 */
package contract;

import com.velviria.almanac.almanac.bean.BaisuiBean;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperView;

/**
 * The hundred-years page: the rows of years it is handed.
 */
public interface BaisuiListView extends BaseSuperView {

    void requestBaisuiSuccess(List<BaisuiBean> mList);
}
