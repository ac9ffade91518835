package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Work that ends on the main thread, such as an answer from another thread: a test idles the main looper until it is done. */
public final class MainThread {

    private MainThread() {
    }

    /** Idles the main looper until done holds, ten seconds at the most; answers whether it holds. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }
}
