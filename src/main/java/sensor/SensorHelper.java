package sensor;

/**
 * The device sensors the almanac home page may listen to; the page keeps one but reads none yet.
 */
public class SensorHelper {
}
