/*
 * Base dialog that inflates its view binding by reflection from the subclass's type argument and
 * runs initViews once, on the first resume.
 */
package com.velviria.almanac.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * description : dialog基类-视图绑定
 */
abstract class BaseBindingDialog<T : ViewBinding> : BaseDialogFragment() {
    private var viewBinding: T? = null

    fun getViewBinding() = viewBinding

    /** 首次延迟加载标志 */
    private var isFirstLazyFlag: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The concrete dialog must directly extend this class with a concrete binding class, or
        // this cast fails.
        val type =  (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method = type.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // Calls the generated static inflate with attachToParent false, because the returned root
        // is attached by the fragment machinery.
        viewBinding = method.invoke(null, inflater, container, false) as T
        if(viewBinding is ViewDataBinding) (viewBinding as ViewDataBinding).lifecycleOwner = this
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The flag is per instance, so later resumes skip initViews.
        if (isFirstLazyFlag) {
            isFirstLazyFlag = false
            initViews(viewBinding!!)
        }
    }

    abstract fun initViews(bind: T)

}
