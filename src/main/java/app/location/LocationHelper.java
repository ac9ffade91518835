/*
 * Static helpers that read the cached location from LocationManager2 as a longitude-latitude pair,
 * optionally in radians, and turn a longitude in radians into an hour offset.
 */
package app.location;

import android.content.Context;

import com.velviria.almanac.modelnterface.module.weather.bean.ILocation;

public class LocationHelper {

    public static final double[] OFFSETS = {1.9770391, 0.4034687};

    public static double[] getCoordinates(Context context) {
        ILocation location = getClient(context).getCachedLocation();
        // With no cached location an update is requested and {0, 0} is returned at once; callers
        // see zeros until a later call finds the cache filled.
        if (location == null) {
            getClient(context).requestLocationUpdate(context);
            return new double[] { 0.0, 0.0 };
        } else {
            return new double[] {
                    location.getLongitude(),
                    location.getLatitude()
            };
        }
    }

    public static double[] getRadianCoordinates(Context context) {
        double[] coordinates = getCoordinates(context);
        // A zero in either coordinate is treated as no location and returned unconverted.
        if (coordinates[0] == 0 || coordinates[1] == 0) {
            return coordinates;
        }
        return new double[] {
                Math.toRadians(coordinates[0]),
                Math.toRadians(coordinates[1])
        };
    }

    private static LocationManager2 getClient(Context context) {
        return LocationManager2.getInstance(context);
    }

    // 0.2617993877991494 is pi / 12, the longitude in radians covered by one hour
    public static int longitudeToHourOffset(double longitude) {
        // Rounds to the nearest hour and negates: 0.5 rad gives 0.5 / 0.2618 = 1.91, plus 0.5 is
        // 2.41, floored to 2, so the result is -2.
        return -(int) Math.floor(longitude / 0.2617993877991494 + 0.5);
    }

    public static boolean isLocationCached(Context context) {
        return getClient(context).isCached();
    }
}
