/*
 * Wraps HuangliModeCardBinder's modePickCallback as an (AlmanacMode) -> Boolean function and
 * returns the callback's own result.
 */
package com.velviria.almanac.almanac.card.holder

import com.velviria.almanac.almanac.AlmanacMode

internal class ModePickLambda(private val binder: HuangliModeCardBinder) : (AlmanacMode) -> Boolean {
    override fun invoke(it: AlmanacMode): Boolean {
        return binder.modePickCallback(it)
    }
}
