/*
 * Property for Integer values. The final set unboxes into setValue, so a null value throws
 * NullPointerException there.
 */
package app.property;

public abstract class IntProperty<T> extends Property<T, Integer> {
    public IntProperty(String name) {
        super(Integer.class, name);
    }

    @Override
    public final void set(T object, Integer value) {
        setValue(object, (int) value);
    }

    public abstract void setValue(T object, int value);
}
