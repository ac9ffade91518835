/*
 * Asynchronous data source in which each fetch returns nothing directly and instead hands its
 * results, as a list of the matching region model, to a ResultCallback.
 */
package app.forecast;

import java.util.List;

import app.db.region.CityModel;
import app.db.region.CountryModel;
import app.db.region.ProvinceModel;
import app.db.region.RegionModel;

public interface ForecastSource {

    void fetchDailyForecast(int days, ResultCallback<CityModel> callback);
    void fetchHourlyForecast(int hours, ResultCallback<CountryModel> callback);
    void fetchAlmanacDetail(int date, ResultCallback<ProvinceModel> callback);
    void fetchCityList(ResultCallback<RegionModel> callback);

    interface ResultCallback<T> {
        void onResult(List<T> results);
    }
}
