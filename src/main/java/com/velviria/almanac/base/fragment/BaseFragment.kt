/*
 * Subclasses supply their ViewBinding through bindView, which setupViewBinding returns; initView
 * does nothing here.
 */
package com.velviria.almanac.base.fragment

import androidx.viewbinding.ViewBinding

import oms.mmc.fast.base.BaseFastFragment

abstract class BaseFragment<T : ViewBinding> : BaseFastFragment<T>() {

    abstract fun bindView(): T
    override fun setupViewBinding() = bindView()

    override fun initView() {
    }
}
