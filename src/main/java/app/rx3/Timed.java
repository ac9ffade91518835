/*
 * Immutable holder pairing a value with a time and the TimeUnit it is measured in. Equality and
 * hashing both use all three fields, so two Timed objects with equal parts are interchangeable as
 * map keys.
 */
package app.rx3;

import java.util.concurrent.TimeUnit;

public final class Timed<T> {
    final T value;
    final long time;
    final TimeUnit unit;

    /**
     * Constructs a Timed instance with the given value, time and time unit.
     *
     * @param value the value to store
     * @param time  the time
     * @param unit  the time unit
     * @throws NullPointerException if {@code unit} is {@code null}
     */
    public Timed(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        this.unit = io.reactivex.internal.functions.ObjectHelper.requireNonNull(unit, "unit is null");
    }

    /**
     * Returns the stored time.
     *
     * @return the time
     */
    public long getTime() {
        return time;
    }

    /**
     * Returns the stored value.
     */
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Timed) {
            Timed<?> other = (Timed<?>) o;
            // ObjectHelper.equals lets a null value match another null value.
            return io.reactivex.internal.functions.ObjectHelper.equals(value, other.value)
                    && time == other.time
                    && io.reactivex.internal.functions.ObjectHelper.equals(unit, other.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        T v = value;
        // A null value hashes as 0. Example: value null, time 5 and unit SECONDS give 0, then 31*0
        // + (5 ^ 0) = 5, then 31*5 + SECONDS.hashCode().
        int result = v != null ? v.hashCode() : 0;
        long t = time;
        result = 31 * result + (int) (t ^ (t >>> 31));
        result = 31 * result + unit.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
