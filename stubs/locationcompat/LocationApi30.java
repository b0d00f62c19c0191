// Stand-in for androidx.core's LocationManagerCompat API 30 calls.
package locationcompat;

import android.location.Location;
import android.location.LocationManager;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class LocationApi30 {
    private LocationApi30() {
    }

    public static void getCurrentLocation(LocationManager locationManager, String provider, CancellationSignal signal,
            Executor executor, Consumer<Location> consumer) {
        locationManager.getCurrentLocation(provider, signal, executor, consumer);
    }
}
