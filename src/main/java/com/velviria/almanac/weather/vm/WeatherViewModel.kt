/*
 * Exposes one observable integer, toolbarHeight, for observers to read and update.
 */
package com.velviria.almanac.weather.vm

import androidx.lifecycle.MutableLiveData
import com.velviria.almanac.mvvm.BaseViewModel

class WeatherViewModel : BaseViewModel() {
    val toolbarHeight: MutableLiveData<Int> = MutableLiveData<Int>()
}
