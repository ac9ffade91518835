/*
 * Stateless Intent consumer whose invoke ignores its argument and returns Unit.
 */
package oms.mmc.actresult.core

import android.content.Intent

internal object NoOpIntentLambda4 : Function1<Intent, Unit> {
    override fun invoke(p1: Intent) {}
}
