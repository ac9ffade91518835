/*
 * Adds no calls of its own; every method comes from MMCJsCallJava.
 */
package oms.mmc.web;

/**
 * The same calls for pages that use the "MMCWKEventClient" object.
 */
public class MMCJsCallJavaV2 extends MMCJsCallJava {

    public MMCJsCallJavaV2(JsCallJava jsCallJava) {
        super(jsCallJava);
    }
}
