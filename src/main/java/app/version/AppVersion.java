/*
 * Holds the app's version name in a public static field that can be reassigned.
 */
package app.version;

public class AppVersion {
    public static String versionName = "3.0.0";
}
