// Stand-in for androidx.core's LocationManagerCompat one-shot listener before API 30: hands the first fix, or null
// on timeout, to the consumer once, then stops listening.
package locationcompat;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

import dispatch.ConsumerTask;
import timeouts.TimeoutTask;

public final class CurrentLocationListener implements LocationListener {
    public final LocationManager locationManager;
    public final Executor executor;
    public final Consumer consumer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean triggered;
    public TimeoutTask timeoutRunnable;

    public CurrentLocationListener(LocationManager locationManager, Executor executor, Consumer consumer) {
        this.locationManager = locationManager;
        this.executor = executor;
        this.consumer = consumer;
    }

    @Override
    public void onLocationChanged(Location location) {
        deliver(location);
    }

    /** Hands over the fix, or null, unless one was handed over or the request cancelled already. */
    public void deliver(Location location) {
        synchronized (this) {
            if (triggered) {
                return;
            }
            triggered = true;
        }
        stop();
        executor.execute(new ConsumerTask(consumer, 1, location));
    }

    public void cancel() {
        synchronized (this) {
            triggered = true;
        }
        stop();
    }

    private void stop() {
        locationManager.removeUpdates(this);
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
    }
}
