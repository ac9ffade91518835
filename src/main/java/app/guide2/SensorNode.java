/*
 * Guide node that keeps its sensor listeners registered only while resumed: registerSensor
 * registers this node with a sensor type's default sensor and records the type and rate when that
 * works, onPause unregisters it from all sensors, and onResume registers each recorded type again.
 * The registry is made in onCreate, so registerSensor needs the node attached first.
 */
package app.guide2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.SparseArray;

public class SensorNode extends GuideNode implements SensorEventListener {
    private SensorRegistry sensors;

    @Override
    protected void onCreate() {
        super.onCreate();
        // getContext needs the controller, which attachChild sets before calling onCreate.
        sensors = new SensorRegistry(getContext(), this);
    }

    @Override
    protected void onPause() {
        sensors.unregisterAll();
    }

    @Override
    protected void onResume() {
        sensors.registerAll();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    private static class SensorRegistry {
        private SparseArray<Integer> registered;
        private Context context;
        private SensorEventListener listener;

        private SensorRegistry(Context context, SensorEventListener listener) {
            registered = new SparseArray<>();
            this.context = context;
            this.listener = listener;
        }

        private void registerAll() {
            for (int i = 0; i < registered.size(); i++) {
                int type = registered.keyAt(i);
                // Re-registering an already recorded type only overwrites its rate, so the map
                // size, and this loop, stays fixed.
                register(type, registered.get(type));
            }
        }

        private void register(int type, int rate) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager.getDefaultSensor(type);
            // On failure the type isn't recorded, so onResume won't retry it.
            if (sensorManager.registerListener(listener, sensor, rate)) {
                registered.put(type, rate);
            }
        }

        private void unregisterAll() {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(listener);
        }
    }

    protected void registerSensor(int type, int rate) {
        sensors.register(type, rate);
    }
}
