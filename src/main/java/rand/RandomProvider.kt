/*
 * Decides which Random the base provider hands out: DefaultRandom when the SDK level is 34 or
 * higher or no Android runtime is detected, otherwise the base implementation.
 */
package rand

import randomsupport.BaseRandomProvider
import randomimpl.DefaultRandom
import kotlin.random.Random

/**
 * 随机数提供者。
 *
 * 在 Android 14（API 34）及以上提供 [DefaultRandom]，低版本走框架默认实现。
 */
class RandomProvider : BaseRandomProvider() {

    override fun provideRandom(): Random =
        if (atLeast(34)) DefaultRandom() else super.provideRandom()

    /** Android 系统版本判断；非 Android 环境视为满足条件。 */
    private fun atLeast(api: Int): Boolean =
        SdkVersion.sdkInt?.let { it >= api } ?: true

    /** 通过反射读取 `android.os.Build.VERSION.SDK_INT`，纯 JVM 环境返回 null。 */
    private object SdkVersion {
        /**
         * A missing class, a failed read or a non-positive value all end as null, which atLeast
         * treats as satisfied.
         */
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
                .let { it as? Int }
        }.getOrNull()?.takeIf { it > 0 }
    }
}
