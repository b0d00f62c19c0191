/*
 * Tests the sunrise and sunset screen against a local SunriseServer, whose address is handed over
 * through the sunrise.api.url system property before each activity is built. Fixes reach the
 * activity either through the shadow location manager or by calling its location listener
 * directly. Answers arrive asynchronously, so await keeps idling the main looper until the
 * expected text appears. Expected values come from asking the same server directly and converting
 * its UTC times with local, which is why the first test fixes the default zone to India. Tests may
 * change the default zone or locale, and stopServer puts both back.
 */
package com.selrarix.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import sunrise.SunriseServer;

@RunWith(RobolectricTestRunner.class)
public class SunriseSunsetActivityTest {
    private SunriseServer server;
    /**
     * Captured when JUnit creates the instance for each test, so stopServer can restore whatever a
     * test changed.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @Before
    public void startServer() throws Exception {
        server = SunriseServer.start();
        // Set before any activity is built, so every request in the test goes to this server.
        System.setProperty("sunrise.api.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("sunrise.api.url");
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void eachFixShowsTheTimesTheServiceComputedInLocalTime() throws Exception {
        // India keeps UTC+5:30 all year, so the expected local times are the service's UTC times plus 330 minutes.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        SunriseSunsetActivity activity = grantedActivity();
        // With permission the header is hidden and the results list is shown.
        assertEquals(View.GONE, activity.binding.headerLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.linear.getVisibility());
        LocationManager manager = activity.getSystemService(LocationManager.class);
        long time = System.currentTimeMillis();
        for (double[] place : new double[][] {{51.5, -0.13}, {40.71, -74.01}}) {
            // Each fix is a minute later than the last, so the manager passes every one on.
            time += 60_000;
            shadowOf(manager).simulateLocation(location(place[0], place[1], time));
            // The same question sent straight to the server gives the expected values for this
            // place.
            JSONObject results = answer(place[0], place[1]);
            String sunrise = local(results.getString("sunrise"));
            // Waits on the sunrise text only, then checks every other field once it has appeared.
            await(() -> activity.binding.valueOne.getText().toString().equals(sunrise));
            assertEquals(sunrise, activity.binding.valueOne.getText().toString());
            assertEquals(local(results.getString("sunset")), activity.binding.valueTwo.getText().toString());
            assertEquals("Solar noon: " + local(results.getString("solar_noon")), activity.binding.valueFour.getText().toString());
            assertEquals("Astronomical twilight ends: " + local(results.getString("astronomical_twilight_end")),
                    activity.binding.astronomicalTwilightEnd.getText().toString());
            // Day length is shown as the service returns it, with no zone conversion.
            assertEquals("Day length: " + results.getString("day_length"), activity.binding.valueThree.getText().toString());
        }
        // A locale with its own digits still asks for the day in ASCII digits.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        // The listener is called directly here, skipping the location manager.
        activity.locationListener.onLocationChanged(location(-33.87, 151.21, time + 60_000));
        // answer builds its URL by concatenating doubles, which ignores the default locale, so the
        // expected day length comes from an ASCII request.
        String length = "Day length: " + answer(-33.87, 151.21).getString("day_length");
        await(() -> activity.binding.valueThree.getText().toString().equals(length));
        assertEquals(length, activity.binding.valueThree.getText().toString());
    }

    @Test
    public void updatesStopWhilePausedAndComeBackOnResume() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<SunriseSunsetActivity> controller = Robolectric.buildActivity(SunriseSunsetActivity.class).setup();
        ShadowLocationManager manager = shadowOf(controller.get().getSystemService(LocationManager.class));
        // One GPS request while resumed, none while paused, and exactly one again after resuming,
        // so resume does not stack a second request.
        assertEquals(1, manager.getLocationRequests(LocationManager.GPS_PROVIDER).size());
        controller.pause();
        assertTrue(manager.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        controller.resume();
        assertEquals(1, manager.getLocationRequests(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void withoutPermissionTheHeaderLeadsToAppSettingsAndCloseFinishes() {
        SunriseSunsetActivity activity = Robolectric.buildActivity(SunriseSunsetActivity.class).setup().get();
        // Without permission only the header shows; the results list and the day length stay gone.
        assertEquals(View.VISIBLE, activity.binding.headerLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.linear.getVisibility());
        assertEquals(View.GONE, activity.binding.valueThree.getVisibility());
        activity.binding.actionButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        // The action button opens this app's details settings, and the close button finishes the
        // activity.
        assertEquals("package:com.selrarix.compass", intent.getDataString());
        activity.binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedRequestGoesToTheErrorHandlerAndNothingIsShown() throws Exception {
        SunriseSunsetActivity activity = grantedActivity();
        // A latitude past the pole is refused by the service with INVALID_REQUEST.
        activity.locationListener.onLocationChanged(location(95, 0, System.currentTimeMillis()));
        // The error arrives asynchronously, so the test waits for the first line logged under the
        // SunriseSunset tag.
        await(() -> !ShadowLog.getLogsForTag("SunriseSunset").isEmpty());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("SunriseSunset").get(0);
        // The throwable's message doubles as the failure message, so a mismatch shows what was
        // logged.
        assertTrue(item.throwable.getMessage(), item.throwable.getMessage().contains("INVALID_REQUEST"));
        assertEquals("", activity.binding.valueOne.getText().toString());
        assertEquals("", activity.binding.valueThree.getText().toString());
    }

    @Test
    public void theHourPicksTheBackgroundAndTheAnimationRangeItHoldsAtTheEnd() {
        // hour, background, frame held at the end: forward ranges end at their max, backward ones at their min.
        Object[][] branches = {{5, "#221A46", 0.36f}, {9, "#18244D", 0.4f}, {14, "#13274F", 1f}, {18, "#201D48", 0.37f},
                {21, "#251644", 0.04f}, {2, "#251644", 0.1f}};
        for (Object[] branch : branches) {
            // java.util.Calendar reads the real clock, so the default time zone moves the hour instead.
            int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
            // The offset moves the current UTC hour onto the wanted hour and stays within -12 to
            // 11: for hour 5 at 20:00 UTC, floorMod(5 - 20 + 12, 24) - 12 = 9, so UTC+9 reads
            // 05:00.
            int offset = Math.floorMod((int) branch[0] - utcHour + 12, 24) - 12;
            TimeZone.setDefault(new SimpleTimeZone(offset * 3_600_000, "test"));
            SunriseSunsetActivity activity = Robolectric.buildActivity(SunriseSunsetActivity.class).setup().get();
            // The scroll view's background is a ColorDrawable whose colour the hour selects.
            assertEquals(Color.parseColor((String) branch[1]), ((ColorDrawable) activity.binding.scrollView.getBackground()).getColor());
            // Five seconds of looper time let the loading animation run to the end of its range
            // and hold there.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals("hour " + branch[0], (float) branch[2], activity.binding.loadingAnimation.getProgress(), 0.0001f);
        }
    }

    private static SunriseSunsetActivity grantedActivity() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(SunriseSunsetActivity.class).setup().get();
    }

    /**
     * One call's time feeds both clocks: wall time in milliseconds and elapsed time as the same
     * number in nanoseconds, so a 60,000 ms step is 60,000,000,000 ns.
     */
    private static Location location(double latitude, double longitude, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        // The location manager drops a fix that comes sooner than the request's 2 s after the last one.
        location.setElapsedRealtimeNanos(time * 1_000_000);
        return location;
    }

    /** The service's results for the place today, asked directly. */
    private JSONObject answer(double latitude, double longitude) throws Exception {
        // Asks for today's date in ISO form, the day the activity is expected to request.
        URL url = new URL(server.url() + "?lat=" + latitude + "&lng=" + longitude + "&date=" + LocalDate.now());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("results");
    }

    private static String local(String utc) {
        // Parses the service's 12-hour time with seconds in the US locale, adds India's 330
        // minutes and keeps only hours and minutes: 11:30:15 PM becomes 05:00, wrapping past
        // midnight.
        LocalTime time = LocalTime.parse(utc, DateTimeFormatter.ofPattern("h:mm:ss a", Locale.US));
        return time.plusMinutes(330).format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    /** Runs the main looper until done, waiting for the request's worker threads; bounded at about 5 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // When the bound runs out the loop just ends, so the caller's following assertion reports
        // the failure instead of the test hanging.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
