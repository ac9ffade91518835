/*
 * Inflates a view binding lazily on first access and makes its root the content view once the
 * parent's onCreate has set the full-screen theme.
 */
package com.velviria.almanac.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class FullBindingUI<T : ViewBinding> : FullUI() {

    val viewBinding: T by lazy { inflateBinding(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
    }

    /**
     * 注入视图
     */
    abstract fun inflateBinding(inflater: LayoutInflater): T

}
