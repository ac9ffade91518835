/*
 * Holds the chosen city in one LiveData shared by the whole process through the companion object.
 * The picker writes it, and screens observe it.
 */
package com.velviria.almanac.manager

import androidx.lifecycle.MutableLiveData
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo

/**
 * The city the user has chosen: the city picker sets it, and the screens that show a city's data
 * hear of the change.
 */
class CityManager {
    companion object {
        val currentCity = MutableLiveData<CityInfo>()

        /**
         * The same LiveData object as currentCity, so observing either one sees the same changes.
         */
        val cityChangeData: MutableLiveData<CityInfo>
            get() = currentCity
    }
}
