// Stand-in for androidx.core's LocationManagerCompat API 28 calls.
package locationcompat;

import android.location.LocationManager;

public final class LocationApi28 {
    private LocationApi28() {
    }

    public static boolean isLocationEnabled(LocationManager locationManager) {
        return locationManager.isLocationEnabled();
    }
}
