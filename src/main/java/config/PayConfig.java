package config;

/**
 * The pay module's settings; the module is set up through PayHelper.init, so it has no default.
 */
public class PayConfig {
}
