/*
 * Shows a popup whose body is a list of ad blocks for data.pageId. onCreate sizes the list view,
 * then sets it up with a config whose request listener calls onLoadData. The item-register step
 * stores a page config built from BCConfig into the activity-scoped view model, then registers
 * binders through two open hooks that subclasses can override. Fetched blocks are filtered by
 * isEnableType and handed to the list; a null result puts the list into its error state instead.
 */
package oms.mmc.seltetor

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.util.BCPageCommonHelper
import oms.mmc.bcpage.viewbinder.LinearAdBlockViewBinder
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fastlist.view.FastListView
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.BCData
import seltetor.BCConfig
import listconfig.FastListConfig
import ad.AdDataApi

/**
 * 列表类型的弹窗
 */
open class BCListDialog(activity: FragmentActivity, config: BCConfig, data: BCData) :
    SelteTor(activity, config, data) {
    override fun getImplLayoutId(): Int = R.layout.dialog_background_control_list

    private var vDialogListView: FastListView? = null

    /**
     * 获取页面配置信息
     */
    private fun getBCPageConfig(): BCPageConfig {
        val bcPageConfig = BCPageConfig()
        bcPageConfig.cacheMode = config.cacheMode
        bcPageConfig.isCacheEnabled = config.isCacheEnabled
        bcPageConfig.userIdProvider = config.tokenProvider
        // The config's style object is what serves as the click listener for page items.
        bcPageConfig.clickListener = config.style
        return bcPageConfig
    }

    /**
     * 返回当前的页面配置
     */
    protected val currentBcPageConfig: BCPageConfig
        get() = viewModel.config

    private fun getFastListConfig(): FastListConfig {
        val listConfig = FastListConfig(context)
        listConfig.setEnableRefresh(true)
        listConfig.setEnableLoadMore(false)
        listConfig.setEnableEmptyView(false)
        listConfig.setLayoutType(2)
        // itemRegister is where viewModel.config gets assigned, so currentBcPageConfig only
        // reflects this dialog's settings after the list has invoked it.
        listConfig.setItemRegister(::itemRegister)
        // With no pageId, the request does nothing, so the list receives neither data nor an
        // error.
        listConfig.setOnRequestListener { _, _ ->
            data.pageId?.let { onLoadData(it) }
        }
        return listConfig
    }

    /**
     * Because it is scoped to the activity, this view model and its config are shared by
     * everything in the same activity that asks for it.
     */
    private val viewModel: BaseBCPageViewModel by activity.viewModels()

    /**
     * 初始化视图
     *
     */
    private fun initDialogListView() {
        val listConfig = getFastListConfig()
        vDialogListView?.initView(listConfig)
        // Requests data right after setup, which goes through the listener from getFastListConfig
        // to onLoadData.
        vDialogListView?.onRequest()
    }

    /**
     * 创建视图
     *
     */
    override fun onCreate() {
        super.onCreate()

        vDialogListView = findViewById(R.id.vDialogListView)
        vDialogListView?.let { listView ->
            listView.layoutParams.width = widthDP
            listView.layoutParams.height = heightDP
        }
        initDialogListView()
    }

    private fun itemRegister(adapter: RAdapter) {
        // Builds a fresh config and replaces any earlier value every time this runs.
        viewModel.config = getBCPageConfig()
        BCPageCommonHelper.registerBCPageCommonViewBinder(activity, adapter, viewModel.config, ::moreViewDelegate, ::moreClassLinker)
    }

    /**
     * 获取弹窗类型 更多视图 代理
     */
    protected open fun moreViewDelegate(activity: FragmentActivity, list: MutableList<ItemViewDelegate<AdBlockModel, *>>) {

    }

    /**
     * 获取弹窗类型 更多视图 类型链接器
     *
     */
    protected open fun moreClassLinker(item: AdBlockModel): KClass<out ItemViewDelegate<AdBlockModel, *>> {
        // By default, every block maps to the linear binder; subclasses override this together
        // with moreViewDelegate to add other layouts.
        return LinearAdBlockViewBinder::class
    }

    /**
     * 加载数据
     */
    private fun onLoadData(pageId: String) {
        val isDebug = BCConfig.isDebug

        // 请求广告数据
        AdDataApi.fetchAd(isDebug, pageId, config.tokenProvider?.invoke(), config.isCacheEnabled, config.cacheMode) {
            // A null result stays null and leads to handleError; a non-null result with no enabled
            // blocks still gives an empty list to handleData.
            val adDataList = it?.let {
                val adList = mutableListOf<AdBlockModel>()
                it.data.forEach { adBlockModel ->
                    if (adBlockModel.isEnableType) {
                        adList.add(adBlockModel)
                    }
                }
                adList
            }
            adDataList?.let { listData ->
                vDialogListView?.handleData(listData, Int.MAX_VALUE)
            } ?: run {
                vDialogListView?.handleError()
            }
        }
    }
}
