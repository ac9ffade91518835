/*
 * Base activity whose binding comes from the subclass's bindView, and whose no-argument initView
 * hook optionally hides the status bar, then runs view, adapter, listener and data setup in that
 * fixed order on the same binding.
 */
package com.velviria.almanac.base.activity

import androidx.viewbinding.ViewBinding

import app.util2.ActivityHelper

import oms.mmc.fast.base.BaseFastActivity

/**
 * [BaseFastActivity] 的增强版本
 *
 */
abstract class BaseActivity<T : ViewBinding> : BaseFastActivity<T>() {

    override fun setupViewBinding(): T {
        return bindView()
    }

    /**
     * 代替[setContentView]方法，[BaseActivity]会自动传递ViewBinding
     */
    abstract fun bindView(): T

    /** 初始化View */
    abstract fun initView(viewBinding: T)

    /** 初始化适配器，[initView]之后的调用 */
    open fun initAdapter(viewBinding: T) {
    }

    /** 初始化View的监听，[initView]之后的调用 */
    abstract fun initListener(viewBinding: T)

    /** 初始化数据，[initView]之后的调用 */
    abstract fun initData(viewBinding: T)

    override fun initView() {
        // Hiding happens before any subclass setup runs; return false from isHideStatus to keep
        // the status bar.
        if (isHideStatus()) {
            ActivityHelper.hideStatus(this)
        }

        initView(getViewBinding())
        initAdapter(getViewBinding())
        initListener(getViewBinding())
        initData(getViewBinding())
    }

    /** 是否隐藏状态栏 */
    open fun isHideStatus(): Boolean {
        return true
    }
}
