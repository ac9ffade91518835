package events;

/**
 * Posted on the EventBus to the weather pages.
 */
public class WeatherEvent {
}
