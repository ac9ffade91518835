/*
 * Holds one timestamp, which stays -1 until setTimestamp stores a value.
 */
package app.rate;

import app.base.BaseLocationBridge;

public class UnlockRecord extends BaseLocationBridge {
    private long timestamp = -1;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
