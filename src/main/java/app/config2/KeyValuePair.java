/*
 * Read-only string pair with no setter or constructor here.
 */
package app.config2;

public class KeyValuePair {
    private String key;
    private String value;

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
