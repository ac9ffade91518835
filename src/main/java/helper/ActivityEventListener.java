/*
 * A single-method contract; the key's type is left open to implementers.
 */
package helper;

/**
 * A screen that reports analytics events under a key.
 */
public interface ActivityEventListener {

    void onEvent(Object key);
}
