/*
 * Declares a widget view model that adds nothing to BaseWidgetViewModel.
 */
package com.velviria.almanac.widget.vm

import com.velviria.almanac.mvvm.BaseWidgetViewModel

class WoodFishViewModel : BaseWidgetViewModel()
