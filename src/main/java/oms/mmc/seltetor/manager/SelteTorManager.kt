/*
 * Fetches ad modal data for a BCConfig through BcModalApi and turns each returned BCData entry
 * into a SelteTorCheck dialog in a multi-dialog builder. getDialogCheckList hands the finished
 * builder to the caller's callback, while showDialog passes a builder factory to
 * BaseMultiDialogManager.show under the config's name. Both write the response's click-intercept
 * flag back onto the config before adding dialogs.
 */
package oms.mmc.seltetor.manager

import androidx.fragment.app.FragmentActivity
import ad.BcModalApi
import oms.mmc.seltetor.check.SelteTorCheck
import seltetor.BCConfig
import oms.mmc.fastdialog.check.BaseMultiDialogManager
import oms.mmc.repository.dto.model.BCData

/**
 * 广告弹窗管理
 *
 */
object SelteTorManager : BaseMultiDialogManager() {

    @JvmStatic
    fun getDialogCheckList(
        activity: FragmentActivity?,
        config: BCConfig,
        callback: ((builder: Builder) -> Unit),
        filterHandler: ((List<BCData>) -> Unit)? = null
    ) {
        BcModalApi.fetchBcModal(BCConfig.isDebug, config.sequence, config.name, config.tokenProvider?.invoke(), config.isCacheEnabled, config.cacheMode) { bcModel ->
            val builder = Builder()
            bcModel?.let { model ->
                config.clickIntercept = model.data?.isClickIntercept ?: true
                model.data?.list?.let { list ->
                    filterHandler?.invoke(list)
                    list.forEach { data ->
                        builder.addDialog(SelteTorCheck(activity, config, data))
                    }
                }
            }
            // Runs even when the fetch yields null, in which case the builder is empty.
            callback.invoke(builder)
        }
    }

    @JvmStatic
    fun showDialog(activity: FragmentActivity?, config: BCConfig) {
        BcModalApi.fetchBcModal(BCConfig.isDebug, config.sequence, config.name, config.tokenProvider?.invoke(), config.isCacheEnabled, config.cacheMode) { bcModel ->
            BaseMultiDialogManager.show(activity, config.name) {
                // The builder is created inside the lambda, so the dialogs are built only when
                // show invokes it.
                val builder = Builder()
                bcModel?.let { model ->
                    config.clickIntercept = model.data?.isClickIntercept ?: true
                    model.data?.list?.forEach { data ->
                        builder.addDialog(SelteTorCheck(activity, config, data))
                    }
                }
                builder
            }
        }
    }

}
