/*
 * Receives the outcome of one location attempt as the location object and a RESULT value from
 * ILocationClient.
 */
package callback;

import com.velviria.almanac.modelnterface.module.weather.bean.ILocation;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocationClient;

/**
 * 定位结果；失败与超时时 location 可为 null
 */
public interface LocationListener {

    void onLocationResult(ILocation location, ILocationClient.RESULT result);
}
