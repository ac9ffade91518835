package bridge;

import oms.mmc.web.JsCallJava;

/**
 * Holds the JavaScript bridge that web pages reuse instead of a fresh one, when the app sets one.
 */
public class PayBridgeRegistry {

    private static final PayBridgeRegistry INSTANCE = new PayBridgeRegistry();

    private JsCallJava jsCallJava;

    public static PayBridgeRegistry getInstance() {
        return INSTANCE;
    }

    public JsCallJava getJsCallJava() {
        return jsCallJava;
    }

    public void setJsCallJava(JsCallJava jsCallJava) {
        this.jsCallJava = jsCallJava;
    }
}
