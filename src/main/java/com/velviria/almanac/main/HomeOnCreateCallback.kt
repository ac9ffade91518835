package com.velviria.almanac.main

/**
 * 在 [HomeActivity.onCreate] 调用回调
 */
internal object HomeOnCreateCallback : (Boolean) -> Unit {
    /**
     * The flag is received and ignored.
     */
    override fun invoke(value: Boolean) { /* 忽略 */
    }
}
