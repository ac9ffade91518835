/*
 * Base of each drawable item in the controller's list: subclasses paint in draw, name (default "")
 * is what findNode matches, and extras is a map created on first use.
 */
package app.guide2;

import android.graphics.Canvas;

import java.util.HashMap;

public abstract class DrawNode {

    private HashMap<String, Object> extras;
    private String name = "";

    protected abstract void draw(Canvas canvas);

    private HashMap<String, Object> getExtras() {
        if (extras == null) {
            extras = new HashMap<>();
        }
        return extras;
    }

    public void putExtra(String key, Object value) {
        getExtras().put(key, value);
    }

    public <T> T getExtra(String key) {
        return (T) getExtras().get(key);
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
