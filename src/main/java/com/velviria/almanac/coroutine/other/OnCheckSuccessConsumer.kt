/*
 * Adapts a (T) -> Unit lambda to the androidx Consumer interface, forwarding each value unchanged.
 */
package com.velviria.almanac.coroutine.other

import androidx.core.util.Consumer

class OnCheckSuccessConsumer<T>(private val block: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        block(t)
    }
}
