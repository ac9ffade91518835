/*
 * Base activity that drives a fixed startup sequence and wires presenters to itself as their view.
 * onCreate calls onCreateView, tints the status bar and keeps the saved state. It then binds every
 * BaseSuperPresenter from getPresenterList and runs initView, initListener and initData in that
 * order. Activity results go to the same presenters, and one lazily built LoadingDialog serves
 * showLoading and hideLoading.
 */
package com.velviria.almanac.base.basemvp

import android.content.Intent
import android.os.Bundle
import com.velviria.almanac.base.R
import com.velviria.almanac.base.dialog.LoadingDialog
import com.velviria.almanac.base.ext.getColorCompat
import com.velviria.almanac.base.ext.setStatusBarTint
import com.velviria.almanac.base.util.ActivityRouter
import oms.mmc.app.BaseActionBarActivity
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperView

/**
 * Activity的基类
 */
abstract class BaseSuperActivity : BaseActionBarActivity(), BaseSuperView {
    /*** 配置是否使用Fragment */
    override fun useFragment(): Boolean {
        return true
    }

    /**
     * Built on the first showLoading call and reused after that, so hideLoading before any show
     * does nothing.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Assigned only after onCreateView has run, so it is still null inside onCreateView but set
     * for presenters and the init methods.
     */
    var mSavedInstanceState: Bundle? = null

    /**
     * Called in onCreate and again on every onActivityResult; entries that are not
     * BaseSuperPresenter are skipped, and null means no presenters.
     */
    protected abstract fun getPresenterList(): List<Any>?

    /**
     * 配置是否使用透明状态栏
     *
     * @return true，使用透明状态栏，false不使用
     */
    open fun isHideStatus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateView()
        if (isHideStatus()) {
            setStatusBarTint(
                this,
                getColorCompat(R.color.transparent)
            )
        }
        setStatusBarTint(
            this,
            getColorCompat(R.color.alc_base_red)
        )
        mSavedInstanceState = savedInstanceState
        // Presenters are bound before initView, initListener and initData, so those methods can
        // already call into them.
        val mPresenterList = this.getPresenterList()
        mPresenterList?.let { it ->
            for (o in it) {
                if (o is BaseSuperPresenter<*>) {
                    (o as BaseSuperPresenter<BaseSuperView>).onBindActivity(this, this)
                }
            }
        }

        initView()
        initListener()
        initData()
    }

    abstract fun initData()

    abstract fun initListener()

    abstract fun onCreateView()

    abstract fun initView()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getPresenterList()?.forEach {
            if (it is BaseSuperPresenter<*>) it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showLoading(cancelable: Boolean) {
        // cancelable only takes effect when the dialog is first built, and later calls reuse that
        // setting. If activity is null, nothing is built or shown and the next call tries again.
        if (loadingDialog == null) {
            loadingDialog = activity?.let { LoadingDialog(it) }
            loadingDialog?.setCancelableAndTouchOutside(false)
            loadingDialog?.setCancelable(cancelable)
        }
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * 从Intent中key为intentValueKey的Bundle读取传递的数据
     * @param key 数据所需key
     * @param defaultValue 默认值
     * @return 返回传递数据
     */
    protected fun <T> getBundleValue(key: String, defaultValue: T): T {
        // Reads from a nested Bundle stored under the extra key intentValueKey, not from the
        // top-level extras; lookup and default handling are done by ActivityRouter.
        val bundle = this.intent.getBundleExtra("intentValueKey")
        return ActivityRouter.RouterBuilder.getBundleValue(bundle, key, defaultValue)
    }

    protected fun sendToActivity(
        clz: Class<*>,
        enterAnimResId: Int = -1,
        exitAnimResId: Int = -1
    ): ActivityRouter.RouteRequest {
        return ActivityRouter.RouterBuilder.route(this, clz, enterAnimResId, exitAnimResId)
    }

    protected fun sendToActivity(
        clzName: String,
        enterAnimResId: Int = -1,
        exitAnimResId: Int = -1
    ): ActivityRouter.RouteRequest {
        return ActivityRouter.RouterBuilder.routeByName(getActivity(), clzName, enterAnimResId, exitAnimResId)
    }
}
