/*
 * Read-only holder pairing a name and key with an arbitrary value and a validity flag, exposed
 * only through getters.
 */
package app.data;

public class CacheEntry {
    private String name;
    private String key;
    private Object value;
    private boolean valid;

    public Object getValue() {
        return value;
    }

    public String getKey(){
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isValid() {
        return valid;
    }
}
