/*
 * Provides a base fragment that wires layout inflation, presenter binding, a shared loading
 * dialog, one-shot lazy loading and activity routing into a single lifecycle. After onCreateView
 * inflates getLayoutId(), onViewCreated first binds every presenter from getPresenterList() to
 * this view, then calls initView, initListener and initData in that order. loadLazyData runs on
 * the first onResume after each view creation, and activity results are forwarded to the same
 * presenters.
 */
package oms.mmc.fortunetelling.baselibrary.basemvp

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.velviria.almanac.base.dialog.LoadingDialog
import com.velviria.almanac.base.util.ActivityRouter

import oms.mmc.app.fragment.BaseFragment

/**
 * Implements BaseSuperView so presenters can drive the loading dialog, and View.OnTouchListener so
 * the root view can absorb touches.
 */
abstract class BaseSuperFragment : BaseFragment(), BaseSuperView, View.OnTouchListener {

    /**
     * Created on the first showLoading call and reused afterwards, so it stays null until a
     * loading prompt is shown while attached to an activity.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Guards loadLazyData so it runs once per view lifetime; onDestroyView sets it back to true.
     */
    private var isFirstLoad = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(getLayoutId(), container, false)

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 获取presenter的集合
     *
     * @return presenter list，可以返回 null
     */
    protected abstract fun getPresenterList(): List<Any>?

    /**
     * 初始化布局
     */
    protected abstract fun initView()

    /**
     * 初始化监听
     */
    protected abstract fun initListener()

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    /**
     * 跳转到其它的Activity
     *
     * @param clz         另一个activity的Class
     * @param requestCode 请求ID
     * @param flags       跳转标志
     */
    protected fun sendToActivity(clz: Class<*>, requestCode: Int = -1, flags: Int = -1): ActivityRouter.RouteRequest = ActivityRouter.RouterBuilder.route(activity, clz, requestCode, flags)

    /**
     * 跳转到other页面
     */
    protected fun sendToActivity(clzName: String, requestCode: Int = -1, flags: Int = -1): ActivityRouter.RouteRequest = ActivityRouter.RouterBuilder.routeByName(activity, clzName, requestCode, flags)

    /**
     * 获取Activity的值
     */
    protected fun <T> getActivityBundleValue(key: String, defaultValue: T): T {
        // Reads from the bundle stored under "intentValueKey" in the host activity's intent, and
        // passes defaultValue on when the fragment is detached or that bundle is missing.
        return ActivityRouter.RouterBuilder.getBundleValue(activity?.intent?.getBundleExtra("intentValueKey"), key, defaultValue)
    }

    override fun showLoading(cancelable: Boolean) {
        if (loadingDialog == null) {
            // If the fragment is detached, the dialog stays null and show is skipped; the next
            // call tries to create it again.
            loadingDialog = if (activity != null) {
                LoadingDialog(activity!!)
            } else {
                null
            }
            // Both cancel settings are applied only when the dialog is created, so a later call
            // with a different cancelable value keeps the first setting.
            loadingDialog?.setCancelableAndTouchOutside(false)
            loadingDialog?.setCancelable(cancelable)
        }
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Presenters must be bound before initView and initData run, so those hooks can already
        // use presenters whose mView and mActivity are set.
        val presenterList = getPresenterList()
        presenterList?.forEach { obj ->
            (obj as? BaseSuperPresenter<BaseSuperView>)?.onBindActivity(this, activity)
        }

        initView()
        initListener()
        initData()

        //触摸事件拦截
        view.setOnTouchListener(this)
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
            loadLazyData()
        }
    }

    /**
     * 初始化懒加载数据
     * 子类可按需求重写此方法
     */
    @Suppress("EmptyFunctionBlock")
    protected open fun loadLazyData() {
    }

    /**
     * Returning true consumes every touch that reaches the root view, so it does not fall through
     * to views lying beneath this fragment's layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets loadLazyData run again when the view is rebuilt, for example on return from the
        // back stack.
        isFirstLoad = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only elements that are BaseSuperPresenter instances receive the result; other entries
        // are skipped by the safe cast.
        getPresenterList()?.forEach { obj ->
            (obj as? BaseSuperPresenter<BaseSuperView>)?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
