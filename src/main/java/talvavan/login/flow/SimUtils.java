/*
 * Reports whether the device has a SIM by reading TelephonyManager's SIM state.
 */
package talvavan.login.flow;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimUtils {
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        // Only the unknown and absent states count as no SIM; a locked or not-ready card still
        // returns true.
        return simState != TelephonyManager.SIM_STATE_UNKNOWN && simState != TelephonyManager.SIM_STATE_ABSENT;
    }
}
