/*
 * Holds one process-wide PayPalStarter. Callers store a launcher with setLauncher and read it back
 * through the shared instance. getLauncher returns null until a launcher has been set.
 */
package com.talvavan.pay.paypal;

public class PayPalRouter {

    private static class InstanceHolder {
        private static final PayPalRouter INSTANCE;

        static {
            INSTANCE = new PayPalRouter();
        }

        public static PayPalRouter getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static PayPalRouter getInstance() {
        return InstanceHolder.getInstance();
    }

    private PayPalRouter() {
    }

    private PayPalStarter launcher;

    public PayPalStarter getLauncher() {
        return launcher;
    }

    public void setLauncher(PayPalStarter launcher) {
        this.launcher = launcher;
    }
}
