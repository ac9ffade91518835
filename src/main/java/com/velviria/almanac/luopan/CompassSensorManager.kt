/*
 * Turns device motion sensors into compass readings (azimuth, pitch and roll in degrees) and hands
 * them to one OrientationCallback. The sensor source comes from a LiveData that all instances
 * share, seeded once from the preference store. The constructor ties registration to the owner's
 * lifecycle: it registers on resume, unregisters on pause, and re-registers when that LiveData
 * changes while not paused. Rotation-vector events become a rotation matrix, and accelerometer and
 * magnetic events are low-pass filtered into one; updateOrientation then converts the matrix to
 * angles, while legacy orientation events skip the matrix and only have their azimuth wrapped.
 */
package com.velviria.almanac.luopan

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.velviria.almanac.utils.Utils
import com.velviria.almanac.util.MmkvStore as PreferenceStore

/**
 * 指南针传感器管理类
 *
 */
class CompassSensorManager constructor(lifecycleOwner: LifecycleOwner) : SensorEventListener {

    /**
     * Only one receiver is held at a time; setCallback replaces it, and until it is set every
     * computed reading is dropped.
     */
    private var callback: OrientationCallback? = null

    fun setCallback(callback: OrientationCallback) {
        this.callback = callback
    }

    /**
     * True after unregisterSensors and false after registerSensors; the LiveData observer checks
     * it, so a type change while the owner is paused does not register sensors outside the
     * lifecycle.
     */
    private var paused = false

    /**
     * Resolved on first use from the context returned by Utils.getContext(); a null result makes
     * registerSensors return early and unregisterSensors do nothing.
     */
    private val sensorManagerLazy = lazy {
        ContextCompat.getSystemService(Utils.getContext(), SensorManager::class.java)
    }

    private val sensorManager: SensorManager? by sensorManagerLazy

    enum class SensorType(val sName: String, val type: Int, val position: Int) {
        DEFAULT_SENSOR_TYPE("默认传感器类型", -1, 0),
        ORIENTATION_SENSOR_TYPE("水平传感器（旧版API）", Sensor.TYPE_ORIENTATION, 1),
        ROTATION_VECTOR_SENSOR_TYPE("旋转向量传感器", Sensor.TYPE_ROTATION_VECTOR, 2),
        ACCELEROMETER_MAGNETIC_SENSOR_TYPE("加速度和磁场传感器", Sensor.TYPE_ACCELEROMETER, 3),
    }

    companion object {
        /**
         * Held in the companion, so every instance shares one selection. The stored int is matched
         * against each SensorType.type: the default -1, or any value matching no entry, yields
         * DEFAULT_SENSOR_TYPE, while a stored Sensor.TYPE_ACCELEROMETER selects the
         * accelerometer-and-magnetic pair.
         */
        private val sensorTypeLiveData = MutableLiveData<SensorType>().apply {
            val useSensorType = PreferenceStore.getInt(
                "use_sensor_type", SensorType.DEFAULT_SENSOR_TYPE.type
            )
            value =
                SensorType.values().find { it.type == useSensorType } ?: SensorType.DEFAULT_SENSOR_TYPE
        }
    }

    // 平滑因子，可以根据需要调整
    private val smoothingFactor = 0.15f

    /**
     * Latest filtered readings for the two-sensor path; both start at zeros and move toward real
     * values through the filter.
     */
    private var accelerometerValues = FloatArray(3)
    private var magneticValues = FloatArray(3)
    private val orientationAngles = FloatArray(3)
    private val rotationVectorValues = FloatArray(4)
    /**
     * Written by both the rotation-vector path and the accelerometer-and-magnetic path;
     * updateOrientation reads whichever matrix was written last.
     */
    private val rotationMatrix = FloatArray(9)

    // 低通滤波器函数
    private fun lowPassFilter(input: FloatArray, output: FloatArray?): FloatArray {
        // Each output element moves 15% of the way toward the input and is written back in place,
        // e.g. an output of 10 with an input of 20 becomes 11.5.
        if (null == output) return input
        val inputSize = input.size
        for (i in 0 until inputSize) {
            val originalValue = output[i]
            output[i] = originalValue + smoothingFactor * (input[i] - originalValue)
        }
        return output
    }

    private fun extractEventValues(event: SensorEvent): FloatArray {
        val values = event.values

        // Event arrays longer than four are trimmed to their first four values in a reused buffer
        // that the next such event overwrites; shorter arrays are returned as the event's own
        // array, not copied.
        return if (values.size > 4) {
            // 复制前四个元素到rotationVectorValues数组
            System.arraycopy(values, 0, rotationVectorValues, 0, 4)
            rotationVectorValues
        } else {
            values
        }
    }

    init {

        // 注册观察者到LiveData
        sensorTypeLiveData.observe(lifecycleOwner, Observer {
            // LiveData also calls this once when the owner first becomes active, delivering its
            // held value; unregistering first keeps a type switch from leaving the previous sensor
            // registered next to the new one.
            if (!paused) {
                unregisterSensors()
                registerSensors()
            }
        })

        // Only ON_RESUME and ON_PAUSE change registration; every other lifecycle event is ignored.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->

            when (event) {
                Lifecycle.Event.ON_RESUME -> registerSensors()
                Lifecycle.Event.ON_PAUSE -> unregisterSensors()
                else -> Unit
            }
        })

    }

    private fun unregisterSensors() {

        paused = true

        try {
            sensorManager?.unregisterListener(this)
        } catch (e: Throwable) {
        }

    }

    private fun registerSensors() {
        paused = false

        val sensorManager = sensorManager ?: return

        // 默认是旋转矩阵
        when (sensorTypeLiveData.value) {
            // An explicitly chosen type registers only that source; if the device lacks it,
            // nothing is registered and no fallback is tried.
            SensorType.ORIENTATION_SENSOR_TYPE -> {
                val orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)

                orientationSensor?.also { s ->
                    sensorManager.registerListener(this, s, SensorManager.SENSOR_DELAY_GAME)
                }
            }

            SensorType.ROTATION_VECTOR_SENSOR_TYPE -> {
                val rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)

                rotationVectorSensor?.also {
                    sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
                }
            }

            SensorType.ACCELEROMETER_MAGNETIC_SENSOR_TYPE -> {
                val rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                val magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

                // The pair is registered only when both sensors exist, since the matrix needs both
                // gravity and magnetic field readings.
                if (rotationVectorSensor != null && magneticSensor != null) {

                    sensorManager.registerListener(this, rotationVectorSensor, SensorManager.SENSOR_DELAY_GAME)

                    sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME)
                }
            }

            else -> {
                // 默认没有找到对应的传感器（动态传感器类型）

                val rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)

                // 优先使用旋转向量传感器，没有时再使用方向传感器
                val registeredSensor = rotationVectorSensor?.also {
                    sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
                } ?: run {
                    // Reached only when the device has no rotation-vector sensor; registeredSensor
                    // ends up holding whichever sensor was registered, or null.
                    val orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)

                    orientationSensor?.also { s ->
                        sensorManager.registerListener(this, s, SensorManager.SENSOR_DELAY_GAME)
                    }
                }

                // 如果旋转向量和方向传感器都没有找到，则使用加速度和磁场
                registeredSensor ?: run {
                    // This last fallback runs only when neither rotation vector nor orientation
                    // was found, and it needs both accelerometer and magnetometer.
                    val rotationVectorSensor1 = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                    val magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

                    if (rotationVectorSensor1 != null && magneticSensor != null) {

                        sensorManager.registerListener(this, rotationVectorSensor1, SensorManager.SENSOR_DELAY_GAME)

                        sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME)
                    }
                }

            }
        }
    }


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {

        when (event.sensor.type) {
            Sensor.TYPE_ROTATION_VECTOR -> {
                // 事件值可能多于四个元素，只取前四个来转换为旋转矩阵
                val quaternion = extractEventValues(event)
                SensorManager.getRotationMatrixFromVector(rotationMatrix, quaternion)
                // 将旋转矩阵转换为方向角
                updateOrientation()
            }
            Sensor.TYPE_ORIENTATION -> {
                val values = event.values
                // The legacy azimuth is wrapped with a single shift in each direction, e.g. -30
                // becomes 330. The event array itself is changed, and pitch and roll pass through
                // unchanged.
                if (values[0] < 0) {
                    values[0] += 360
                }
                if (values[0] > 360) {
                    values[0] -= 360
                }


                callback?.onOrientation(values[0], values[1], values[2])
            }

            Sensor.TYPE_ACCELEROMETER -> {
                // Each event refilters only its own sensor and rebuilds the matrix from both
                // latest arrays, so every accelerometer or magnetic event produces a callback.
                accelerometerValues = lowPassFilter(extractEventValues(event), accelerometerValues)
                SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues)
                updateOrientation()
            }

            Sensor.TYPE_MAGNETIC_FIELD -> {
                magneticValues = lowPassFilter(extractEventValues(event), magneticValues)
                SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues)
                updateOrientation()
            }

            else -> {}
        }
    }

    private fun updateOrientation() {
        // getOrientation fills radians with the azimuth in -π..π; a negative azimuth is shifted so
        // that, e.g., -90 degrees becomes 270, while pitch and roll keep their signs.
        SensorManager.getOrientation(rotationMatrix, orientationAngles)
        var azimuth = Math.toDegrees(orientationAngles[0].toDouble()).toFloat()
        val pitch = Math.toDegrees(orientationAngles[1].toDouble()).toFloat()
        val roll = Math.toDegrees(orientationAngles[2].toDouble()).toFloat()

        // 校正方位角
        if (azimuth < 0) {
            azimuth += 360f
        }

        callback?.onOrientation(azimuth, pitch, roll)
    }

    /**
     * Declared as a fun interface so callers can pass a lambda to setCallback.
     */
    fun interface OrientationCallback {
        fun onOrientation(azimuth: Float, pitch: Float, roll: Float)
    }

}
