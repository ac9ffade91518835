/*
 * Opens the weather city picker with the context from Utils, so it needs no fragment or view.
 */
package com.velviria.almanac.perpetualcalendar

import app.router.WeatherRouter
import com.velviria.almanac.utils.Utils

internal class CityChoiceOpener : () -> Unit {
    override fun invoke() {
        WeatherRouter.openCityChoice(Utils.getContext())
    }
}
