/*
 * Adds an observable edit-mode flag to LoadingViewModel's loading state.
 */
package com.velviria.almanac.widget.vm

import androidx.lifecycle.MutableLiveData
import com.velviria.almanac.mvvm.LoadingViewModel

class MyWidgetViewModel : LoadingViewModel() {

    var isEdit = MutableLiveData<Boolean>()
}
