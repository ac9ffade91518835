/*
 * Adapts HuangliModeCardBinder's modeChangeCallback into an (AlmanacMode) -> Unit function object
 * by forwarding each call.
 */
package com.velviria.almanac.almanac.card.holder

import com.velviria.almanac.almanac.AlmanacMode

internal class ModeChangeLambda(private val binder: HuangliModeCardBinder) : (AlmanacMode) -> Unit {
    override fun invoke(it: AlmanacMode) {
        binder.modeChangeCallback(it)
    }
}
