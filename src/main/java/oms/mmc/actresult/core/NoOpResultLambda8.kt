/*
 * Stateless singleton that takes a result code and optional Intent and ignores both.
 */
package oms.mmc.actresult.core

import android.content.Intent

internal object NoOpResultLambda8 : Function2<Int, Intent?, Unit> {
    override fun invoke(p1: Int, p2: Intent?) {}
}
