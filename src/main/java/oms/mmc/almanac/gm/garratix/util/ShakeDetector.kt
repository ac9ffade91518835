/*
 * Turns accelerometer readings into shake events. startListening registers for the default
 * accelerometer, and stopListening unregisters it. onSensorChanged samples at most every 100 ms
 * and measures how far the reading moved since the last sample. It reports each large jump as a
 * movement, and the fourth such jump as a shake.
 */
package oms.mmc.almanac.gm.garratix.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * 抽签摇一摇点击
 */
class ShakeDetector(private val context: Context?) :
    SensorEventListener {
    private var listener: ShakeListener? = null
    private var sensorManager: SensorManager? = null
    private var shakeCount = 0
    /**
     * This starts at 0, so the first reading's time gap is the whole epoch-millis value and its
     * speed comes out near zero. That keeps the zero-initialised axes from counting as a jump.
     */
    private var lastTimestamp: Long = 0
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f

    private var threshold = 2000

    interface ShakeListener {
        fun onShake()
        fun onMovement()
    }

    fun setListener(listener: ShakeListener?) {
        this.listener = listener
    }

    init {
        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    }

    fun startListening() {
        val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (accelerometer != null) {
            sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    fun stopListening() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) {
            return
        }
        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - lastTimestamp

        // Readings under 100 ms apart are dropped without updating the stored axes.
        if (timeDifference < 100) {
            return
        }
        lastTimestamp = currentTime

        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        val deltaX = x - lastX
        val deltaY = y - lastY
        val deltaZ = z - lastZ

        lastX = x
        lastY = y
        lastZ = z

        val acceleration = sqrt((deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ).toDouble())
        // This is the size of the change per millisecond, scaled by 10000. A 25 m/s² change over
        // 100 ms gives 2500, which is above the threshold of 2000.
        val speed = (acceleration / timeDifference * 10000f).toFloat()

        if (speed > threshold) {
            shakeCount++
            listener?.onMovement()
            // Qualifying readings add up over time; the fourth one fires onShake and restarts the
            // count.
            if (shakeCount > 3) {
                shakeCount = 0
                listener?.onShake()
            }
        }
    }


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
