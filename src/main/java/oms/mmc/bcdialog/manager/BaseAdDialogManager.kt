/*
 * Base for ad dialog managers. createBuilder returns a new multi-dialog builder seeded with the
 * dialogs of the last builder that BuilderAction stored, so the builder stays empty until
 * BuilderAction has run. The nested function classes forward calls to the owner's overridable
 * hooks, so those hooks can be passed wherever a plain function type is expected.
 */
package oms.mmc.bcdialog.manager

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import oms.mmc.seltetor.SelteTor
import seltetor.BCConfig
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fastdialog.check.BaseDialogManager
import oms.mmc.fastdialog.check.BaseMultiDialogManager
import oms.mmc.repository.dto.model.AdClickModel
import oms.mmc.repository.dto.model.BCData

/**
 * 广告弹窗管理基类
 *
 */
abstract class BaseAdDialogManager : BaseDialogManager() {

    /**
     * Written only by BuilderAction; while it is null, createBuilder returns an empty builder.
     */
    private var builder: BaseMultiDialogManager.Builder? = null

    /**
     * 创建多弹窗构建器
     */
    override fun createBuilder(activity: FragmentActivity?): BaseMultiDialogManager.Builder {
        // The stored builder is never returned itself; its dialogs are copied into a fresh builder
        // on each call.
        val newBuilder = BaseMultiDialogManager.Builder()
        builder?.dialogs?.forEach {
            newBuilder.addDialog(it)
        }
        return newBuilder
    }

    /**
     * Returning null means no dialog is assembled; subclasses override this to build one.
     */
    protected open fun assembleDialog(activity: FragmentActivity?, config: BCConfig, data: BCData): SelteTor? {
        return null
    }

    protected open fun openDialogAction(activity: Activity?, bcData: BCData) {
        // Does nothing when the activity is null or BCConfig.dialogCallback is unset.
        activity?.let { BCConfig.dialogCallback?.invoke(it, bcData) }
    }

    protected open fun openPageAction(activity: Activity?, model: AdClickModel?) {
        // Forwards only when the activity and the model are both non-null and onAdClick is set.
        if (activity != null && model != null) BCPageConfig.onAdClick?.invoke(activity, model)
    }

    /**
     * Exposes the owner's protected assembleDialog as a value of type (FragmentActivity?,
     * BCConfig, BCData) -> SelteTor?.
     */
    internal class AssembleDialogRef(private val owner: BaseAdDialogManager) :
        (FragmentActivity?, BCConfig, BCData) -> SelteTor? {

        override fun invoke(activity: FragmentActivity?, config: BCConfig, bcData: BCData): SelteTor? {
            return owner.assembleDialog(activity, config, bcData)
        }

    }

    internal class OpenDialogActionRef(private val owner: BaseAdDialogManager) :
        (Activity?, BCData) -> Unit {

        override fun invoke(activity: Activity?, bcData: BCData) {
            owner.openDialogAction(activity, bcData)
        }

    }

    internal class OpenPageActionRef(private val owner: BaseAdDialogManager) :
        (Activity?, AdClickModel?) -> Unit {

        override fun invoke(activity: Activity?, model: AdClickModel?) {
            owner.openPageAction(activity, model)
        }
    }

    internal class BuilderAction(private val owner: BaseAdDialogManager, private val activity: FragmentActivity) :
        (BaseMultiDialogManager.Builder) -> Unit {

        override fun invoke(builder: BaseMultiDialogManager.Builder) {
            // The builder is stored before show, so any createBuilder call made during show copies
            // its dialogs.
            owner.builder = builder
            owner.show(activity)
        }
    }
}
