/*
 * Holds one process-wide sandbox flag that starts false and is read through isSandbox.
 */
package config

object SandboxSwitch {
    private var sandbox = false

    val isSandbox get() = sandbox

    fun setSandbox(value: Boolean) {
        sandbox = value
    }
}
