// Not an SDK class: the one latency shared by the ad stand-ins in stubs/. A real ad network answers
// a load only after a network round trip, so each stand-in reports its no-fill that long after the
// request, on the main looper; code that requests again on every failure then waits as it would on
// a phone, and a looper idled for a bounded time (ShadowLooper.idleFor) stops.
package standin;

import android.os.Handler;
import android.os.Looper;

public final class NetworkLatency {
    public static final long AD_LOAD_MILLIS = 1000L;

    private NetworkLatency() {
    }

    public static void postAdResult(Runnable result) {
        new Handler(Looper.getMainLooper()).postDelayed(result, AD_LOAD_MILLIS);
    }
}
