/*
 * An eager singleton holding one JsCallJava. getJsCallJava returns null until register runs, and a
 * later register replaces the earlier bridge for every page that reads it afterwards.
 */
package jsbridge;

import oms.mmc.web.JsCallJava;

/**
 * Holds the JavaScript bridge that the app registers for its web pages; they rebind it instead of
 * making a fresh one.
 */
public class JsBridgeManager {

    private static final JsBridgeManager INSTANCE = new JsBridgeManager();

    private JsCallJava jsCallJava;

    public static JsBridgeManager getInstance() {
        return INSTANCE;
    }

    public JsCallJava getJsCallJava() {
        return jsCallJava;
    }

    public void register(JsCallJava jsCallJava) {
        this.jsCallJava = jsCallJava;
    }
}
