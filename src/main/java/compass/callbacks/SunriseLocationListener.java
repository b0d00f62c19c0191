package compass.callbacks;

import handlers.ResponseErrorHandler;

import responses.SunriseResponseListener;

import android.location.Location;
import android.location.LocationListener;

import com.google.android.gms.internal.ads.M3;
import com.selrarix.compass.SunriseSunsetActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import network.TextRequest;

/**
 * Each location update requests the sunrise and sunset times for that position on the current day.
 */
public final class SunriseLocationListener implements LocationListener {

    public final SunriseSunsetActivity activity;

    public SunriseLocationListener(SunriseSunsetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // The date uses the device's default time zone, so the day sent is the local one, in
        // ASCII digits whatever the locale.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String url = System.getProperty("sunrise.api.url", "https://api.sunrise-sunset.org/json") + "?lat=" + location.getLatitude() + "&lng=" + location.getLongitude() + "&date=" + date;
        TextRequest request = new TextRequest(url, new SunriseResponseListener(this), new ResponseErrorHandler(9));
        M3 queue = this.activity.requestQueue;
        queue.getClass();
        // Register the request with the queue and number it
        request.queue = queue;
        // The set is changed only while holding its own lock.
        synchronized ((HashSet) queue.b) {
            ((HashSet) queue.b).add(request);
        }
        // Each request gets the next number from the queue's shared counter, so numbers increase
        // in the order requests are added.
        request.sequence = ((AtomicInteger) queue.a).incrementAndGet();
        request.addMarker("add-to-queue");
        queue.a();
        // Requests that skip the cache go straight to the network queue
        if (!request.shouldCache) {
            ((PriorityBlockingQueue) queue.d_2).add(request);
            return;
        }
        ((PriorityBlockingQueue) queue.c).add(request);
    }
}
