/*
 * Defers the start of an MM payment. PayStatusHandler stores an instance as the controller's
 * pending task when the controller is not yet initialized. Running it hands the saved order id and
 * status to the controller's startPayInternal.
 */
package oms.mmc.pay;

class DelayedPayTask extends MMCPayController.PendingPayTask {
    private final PayStatusHandler handler;
    private final String payString;
    private final int status;

    DelayedPayTask(PayStatusHandler handler, String payData, String payString, int status) {
        // PendingPayTask is an inner class of MMCPayController, so its constructor needs the
        // handler's controller as the enclosing instance.
        handler.controller.super(payData);
        this.handler = handler;
        this.payString = payString;
        this.status = status;
    }

    @Override
    public void run() {
        MMCPayController controller = handler.controller;
        controller.startPayInternal(handler.activity, null, payString, status, controller.payParams.mmPayCode);
    }
}
