/*
 * Makes the lazy ResultLauncher get created during the owner's onCreate, so its result
 * registration happens early in the lifecycle.
 */
package com.velviria.almanac.system

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LauncherObserver(private val lazy: Lazy<ResultLauncher<*, *>>) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // 触发延迟加载
        lazy.value
    }
}
