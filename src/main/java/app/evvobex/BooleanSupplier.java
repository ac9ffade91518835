/*
 * Boolean supplier that may throw a checked exception while producing its value.
 */
package app.evvobex;

public interface BooleanSupplier {
    boolean getAsBoolean() throws Exception;
}
