/*
 * Holds one process-wide static boolean flag, false until code assigns it.
 */
package app.config3;

public class AppFlags {
    public static boolean enabled;
}
