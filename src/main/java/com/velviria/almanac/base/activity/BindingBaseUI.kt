/*
 * Creates the activity's binding by reflection from its generic type argument. After the parent's
 * onCreate, it gives a data binding this activity as lifecycle owner, then calls initBinding and
 * initViews in that order.
 */
package com.velviria.almanac.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 全屏 无标题, with the layout inflated from the binding class given as type argument.
 */
abstract class BindingBaseUI<T : ViewBinding> : FullBindingUI<T>() {

    abstract fun initBinding(binding: T)

    /**
     * 视图初始化
     */
    open fun initViews() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun inflateBinding(inflater: LayoutInflater): T {
        // The binding class is the first type argument that is a ViewBinding, found on the nearest
        // parameterized superclass, so generic bases in between are allowed.
        var type = javaClass.genericSuperclass
        while (true) {
            if (type is ParameterizedType) {
                val cls = type.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
                if (cls != null) {
                    // The class's static inflate(LayoutInflater) is invoked with a null receiver,
                    // as a static method needs none.
                    return (cls as Class<*>).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as T
                }
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                // A plain class step climbs one level. If no level names a ViewBinding, the climb
                // reaches Object, whose superclass is null, and the cast here fails.
                type = (type as Class<*>).genericSuperclass
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (viewBinding as? ViewDataBinding)?.lifecycleOwner = this
        initBinding(viewBinding)
        initViews()
    }
}
