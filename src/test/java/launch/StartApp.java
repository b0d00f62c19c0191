/*
 * Renders the main screen, then the sunrise screen fed by a local SunriseServer, and writes each
 * window's drawing to a PNG. NATIVE graphics mode makes drawing into a Bitmap produce real pixels.
 * The sunrise screen gets the server's address, a location permission and a simulated fix, and is
 * then polled until it shows a value.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.selrarix.compass.MainActivity;
import com.selrarix.compass.SunriseSunsetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import sunrise.SunriseServer;

/** The README's start command: launches both screens under Robolectric and saves a picture of each under target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        save(Robolectric.buildActivity(MainActivity.class).setup().get(), "target/main-activity.png");

        SunriseServer server = SunriseServer.start();
        // The server's address goes into this system property before the sunrise screen is built.
        System.setProperty("sunrise.api.url", server.url());
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            SunriseSunsetActivity sunrise = Robolectric.buildActivity(SunriseSunsetActivity.class).setup().get();
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(51.5);
            fix.setLongitude(-0.13);
            // Stamped with the current elapsed time so the fix is current.
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(sunrise.getSystemService(LocationManager.class)).simulateLocation(fix);
            // Up to 50 polls 100 ms apart, about 5 seconds, until the first value has text;
            // sleeping gives the server time to answer and idling runs posted main-thread work.
            // The picture is saved even if the wait runs out.
            for (int i = 0; i < 50 && sunrise.binding.valueOne.getText().length() == 0; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            save(sunrise, "target/sunrise-sunset.png");
        } finally {
            server.stop();
        }
    }

    private static void save(Activity activity, String file) throws Exception {
        // Idles first so posted main-thread work is done before the window is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file);
    }
}
