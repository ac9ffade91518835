/*
 * Binds a page callback id so each set of three angles goes to sendSensorStatus, which forwards
 * them only while sensorStatus is 1.
 */
package oms.mmc.web.jscall

class SetSensorStatusListener(
    private val impl: BaseSimJsCallJavaImpl,
    private val callBackID: String?
) : (Float, Float, Float) -> Unit {
    override fun invoke(angleInFront: Float, angleInside: Float, angleOutside: Float) {
        impl.sendSensorStatus(angleInFront, angleInside, angleOutside, callBackID)
    }
}
