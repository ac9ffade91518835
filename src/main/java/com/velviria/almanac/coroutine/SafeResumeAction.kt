/*
 * A no-argument callback object; invoking it performs no work at all.
 */
package com.velviria.almanac.coroutine

class SafeResumeAction : () -> Unit {
    override fun invoke() {

    }
}
