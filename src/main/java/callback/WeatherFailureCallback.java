/*
 * By default onFailure forwards to onError, and onError does nothing, so an implementer overrides
 * either one; overriding onFailure bypasses onError.
 */
package callback;

import net.sydalor.WeatherError;

/**
 * The failure side of the weather callbacks. WeatherDataManager reports failures through onFailure;
 * a screen that handles them under onError receives them there.
 */
public interface WeatherFailureCallback {

    default void onFailure(WeatherError error) {
        onError(error);
    }

    default void onError(WeatherError error) {
    }
}
