/*
 * Wraps a function that builds a ResultLauncher; each invoke calls that function again.
 */
package com.velviria.almanac.system

// 包装延迟初始化函数
 class LazyInitializer(private val initializer: () -> ResultLauncher<*, *>) : () -> ResultLauncher<*, *> {
    override fun invoke(): ResultLauncher<*, *> {
        return initializer()
    }
}
