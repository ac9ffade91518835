/*
 * Returns whatever fragment the app-wide weather service provides for its weather screen.
 */
package app.navigation2;

import androidx.fragment.app.Fragment;

import services.AppServices;

public final class TabFragmentFactory {
    public static Fragment createFragment() {
        return AppServices.getInstance().getWeatherService().getWeatherFragment();
    }
}
