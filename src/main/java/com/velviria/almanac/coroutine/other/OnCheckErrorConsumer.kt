/*
 * Adapts a (Throwable) -> Unit lambda to the androidx Consumer interface, passing each error
 * straight through.
 */
package com.velviria.almanac.coroutine.other

import androidx.core.util.Consumer

class OnCheckErrorConsumer<T>(private val block: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        block(t)
    }
}
