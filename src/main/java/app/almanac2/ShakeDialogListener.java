/*
 * Receives sensor readings, accuracy changes and dialog confirmations, and ignores all of them,
 * since each of its three bodies is empty.
 */
package app.almanac2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.velviria.almanac.base.view.dailog.ConfirmDialog.ConfirmListener;

public final class ShakeDialogListener implements SensorEventListener, ConfirmListener {

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onConfirm(boolean confirm) {

    }
}
