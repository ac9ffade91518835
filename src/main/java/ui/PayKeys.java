package ui;

/**
 * Preference keys of the payment flow.
 */
public class PayKeys {

    /**
     * The state of the last payment; -1 after a failed or cancelled one.
     */
    public static final String PAY_STATE = "pay_state";
}
