/*
 * Named accessor for a value of type V on a T. Subclasses must implement get, while set throws
 * UnsupportedOperationException unless overridden.
 */
package app.property;

public abstract class Property<T, V> {
    private final String name;
    private final Class<V> type;

    public Property(Class<V> type, String name) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public abstract V get(T object);

    public void set(T object, V value) {
        throw new UnsupportedOperationException("Property " + getName() + " is read-only");
    }
}
