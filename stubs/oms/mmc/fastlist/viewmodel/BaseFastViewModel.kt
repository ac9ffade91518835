// Stand-in for the fast-list library's BaseFastViewModel (oms.mmc.fastlist, not served): a list view
// model whose onLoadData fetches a page; doUILaunch runs the fetch on the view model's scope and
// handleData publishes the items (with the page count) for the list to show.
package oms.mmc.fastlist.viewmodel

import androidx.lifecycle.MutableLiveData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import oms.mmc.fast.vm.BaseViewModel

abstract class BaseFastViewModel : BaseViewModel() {

    val listData = MutableLiveData<Pair<List<Any>, Int>>()

    abstract fun onLoadData(recyclerView: RefreshLayout, pageIndex: Int)

    fun doUILaunch(block: suspend CoroutineScope.() -> Unit): Job = uiScope.launch(block = block)

    fun handleData(data: List<Any>, totalPage: Int) {
        listData.value = data to totalPage
    }
}
