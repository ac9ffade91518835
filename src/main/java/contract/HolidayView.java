/*
 * The page implements this so the loader can hand it all the pictures in one callback.
 */
package contract;

import com.velviria.almanac.almanac.bean.HolidayImage;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperView;

/**
 * The holidays page: the holiday pictures it is handed.
 */
public interface HolidayView extends BaseSuperView {

    void requestSuccess(List<HolidayImage> dataList);
}
