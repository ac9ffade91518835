/*
 * Base fragment that inflates its binding by reflection from the subclass's type argument and
 * makes the fragment the lifecycle owner of data-binding layouts. It runs initViews and then
 * onLazyLoad once, on the first resume. It also supplies empty tab-selection callbacks, plus the
 * context and loading dialog that PullLoadingView requires.
 */
package com.velviria.almanac.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.dialog.LoadingDialog
import com.velviria.almanac.mvp.base.PullLoadingView
import java.lang.reflect.ParameterizedType

/**
 * description : fragment基类-视图绑定
 */
open class BaseBindingFragment<T : ViewBinding> : Fragment(), TabLayout.OnTabSelectedListener, PullLoadingView{

    override var loadingDialog: LoadingDialog? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: T

    /** 首次延迟加载标志 */
    protected var isFirstLazyFlag: Boolean = true

    /**
     * 视图初始化
     */
    open fun initViews() {

    }
    open fun initBinding(binding: T){

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The concrete fragment must directly extend this class with a concrete binding type as
        // the first argument, or the cast to Class fails.
        val type =  (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method = type.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        viewBinding = method.invoke(null, inflater, container, false) as T
        if(viewBinding is ViewDataBinding){
            (viewBinding as ViewDataBinding).lifecycleOwner = this
            // initBinding is called only for data-binding layouts, after the lifecycle owner is
            // set; plain view bindings skip it.
            initBinding(viewBinding)
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onResume() {
        super.onResume()
        // Because the flag is protected, a subclass can set it back to true so that the next
        // resume repeats initViews and onLazyLoad.
        if (isFirstLazyFlag) {
            isFirstLazyFlag = false
            initViews()
            onLazyLoad()
        }
    }

    /**
     * 第一次初始化
     */
    open fun onLazyLoad() {
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    override val iContext: Context get() = requireContext()

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

}
