// Stand-in for the fast-list library's BaseFastViewModel (oms.mmc.fastlist, not served): a list view
// model whose onLoadData fetches a page; doUILaunch runs the fetch on the view model's scope and
// handleData publishes the items (with the page count, unknown unless given) for the list to show,
// handleError a failed load (null). context is the screen the list fragment binds it to.
package oms.mmc.fastlist.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import oms.mmc.fast.vm.BaseViewModel

abstract class BaseFastViewModel : BaseViewModel() {

    val listData = MutableLiveData<Pair<List<Any>, Int>?>()

    val context: Context
        get() = checkNotNull(activity)

    abstract fun onLoadData(recyclerView: RefreshLayout, pageIndex: Int)

    fun doUILaunch(block: suspend CoroutineScope.() -> Unit): Job = uiScope.launch(block = block)

    fun handleData(data: List<Any>, totalPage: Int = Int.MAX_VALUE) {
        listData.value = data to totalPage
    }

    fun handleError() {
        listData.value = null
    }
}
