package oms.mmc.fast.vm

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * A view model whose coroutines end with it; activity is the screen it works for, when one is set.
 */
open class BaseViewModel : ViewModel() {

    var activity: Activity? = null

    val uiScope: CoroutineScope
        get() = viewModelScope
}
