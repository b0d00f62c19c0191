/*
 * Exercises how the compass screen gets a location and shows it as coordinates under a true-north
 * title, driving the shadow location manager and the granted permissions. Each test stores the
 * coordinates preference before launching, then feeds fixes, toggles preferences or taps dialog
 * buttons. It checks the visible panels, the view model's location status, the logged provider,
 * toasts and the settings intents the app starts. The rotation, magnetic and pressure sensors are
 * always present so the compass itself can run.
 */
package com.selrarix.compass;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.selrarix.compass.CompassTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;

import com.selrarix.compass.fragments.CompassFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.compass.databinding.CompassScreenBinding;
import status.LocationStatus;

@RunWith(RobolectricTestRunner.class)
public class CoordinatesTest {
    private ShadowLocationManager locations;

    @Before
    public void setUp() {
        device(ROTATION, MAGNETIC, PRESSURE);
        locations = shadowOf(app().getSystemService(LocationManager.class));
    }

    /**
     * Both timestamps are read from the clocks at call time, so a fix made after advancing the
     * clock carries a later time than one made before.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private static CompassFragment withCoordinates(boolean on) {
        // Stored before launch because the fragment reads it while starting; each call builds a
        // fresh activity.
        prefs().edit().putBoolean("coordinates", on).commit();
        return compass(launch().get());
    }

    @Test
    public void fixesAreShownWithTheirPanelAndTrueNorth() {
        shadowOf(app()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        CompassFragment compass = withCoordinates(true);
        CompassScreenBinding binding = (CompassScreenBinding) compass.binding;
        // Before any fix the status is LOADING and the centre panel is the one shown.
        assertEquals(LocationStatus.LOADING, compass.getViewModel().locationState.getValue());
        assertEquals(View.VISIBLE, binding.centerPanel.getVisibility());
        locations.simulateLocation(fix(51.5, -0.13));
        idle();
        // The coordinates appear as given, with no padding: 51.5 and -0.13 read back as "51.5" and
        // "-0.13".
        assertEquals("51.5", compass.binding.latitudeText.getText().toString());
        assertEquals("-0.13", compass.binding.longitudeText.getText().toString());
        assertEquals(View.VISIBLE, binding.headingRow.getVisibility());
        assertEquals(View.INVISIBLE, binding.centerPanel.getVisibility());
        assertEquals(compass.getString(R.string.title_true_north), compass.binding.titleText.getText().toString());

        // Moving the clock a minute gives the second fix a later timestamp than the first; the
        // test then expects it to replace the shown coordinates.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        compass.binding.titleText.performClick();
        locations.simulateLocation(fix(-33.9, 151.2));
        idle();
        assertEquals("-33.9", compass.binding.latitudeText.getText().toString());
        assertEquals("151.2", compass.binding.longitudeText.getText().toString());
    }

    @Test
    public void providerFollowsThePermissionHeld() {
        shadowOf(app()).grantPermissions(ACCESS_COARSE_LOCATION);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        withCoordinates(true);
        // With only coarse permission the network provider is requested.
        assertTrue(logged("Requesting location from provider 'network'"));

        // Fine is added to the coarse grant already held; ShadowLog keeps the lines of both
        // launches, so only a gps line can make this second check pass.
        shadowOf(app()).grantPermissions(ACCESS_FINE_LOCATION);
        withCoordinates(true);
        assertTrue(logged("Requesting location from provider 'gps'"));
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("CompassFragment").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void locationOffOrNoProviderLeavesNoLocation() {
        shadowOf(app()).grantPermissions(ACCESS_FINE_LOCATION);
        locations.setLocationEnabled(false);
        CompassFragment compass = withCoordinates(true);
        // With device location off, launch sends the user to the location source settings, shows a
        // toast and records NOT_PRESENT.
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.getAction());
        assertEquals("Please turn on your device location", ShadowToast.getTextOfLatestToast());
        assertEquals(LocationStatus.NOT_PRESENT, compass.getViewModel().locationState.getValue());

        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Location is on again but gps, the provider that fine permission selects, is off;
        // requestLocation is called directly and reports the missing provider in a dialog whose
        // message ends with the status name.
        compass.requestLocation();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("(NO_LOCATION_PROVIDER_AVAILABLE)"));
    }

    @Test
    public void withoutPermissionTheDeniedPanelShowsAndARefusalLeadsToTheSettings() {
        CompassFragment compass = withCoordinates(true);
        MainActivity activity = (MainActivity) compass.requireActivity();
        assertEquals(View.VISIBLE, ((CompassScreenBinding) compass.binding).rightPanel.getVisibility());
        // With no permission granted the denied panel shows, and coarse then fine are asked for,
        // in that order.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION}, asked);

        // -1 for each is PackageManager.PERMISSION_DENIED; the refusal is kept in the preference
        // store.
        activity.onRequestPermissionsResult(0, asked, new int[]{-1, -1});
        assertTrue(activity.preferenceStore.permissionDenied.get());
        // Switching the stored preference off and back on reaches the running activity with no
        // relaunch; after the recorded refusal it opens this app's details settings with a toast.
        prefs().edit().putBoolean("coordinates", false).commit();
        prefs().edit().putBoolean("coordinates", true).commit();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertEquals("Grant location permission to show true north", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rationaleDialogGrantsOrStoresTheRefusal() {
        // Asking the platform to show a rationale for coarse location makes launch open the
        // explanation dialog.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, true);
        MainActivity activity = (MainActivity) withCoordinates(true).requireActivity();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.location_permission_request_title), shadowOf(dialog).getTitle().toString());
        // The positive button dismisses the dialog and sends the permission request.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertFalse(dialog.isShowing());

        // A second launch shows the dialog again; getLatestDialog now returns that one, and its
        // negative button stores the refusal.
        MainActivity second = (MainActivity) withCoordinates(true).requireActivity();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(second.preferenceStore.permissionDenied.get());
    }

    @Test
    public void orientationLockLocksAndFrees() {
        prefs().edit().putBoolean("orientation_lock", true).commit();
        MainActivity activity = launch().get();
        // 14 is ActivityInfo.SCREEN_ORIENTATION_LOCKED; clearing the preference on the running
        // activity sets SCREEN_ORIENTATION_UNSPECIFIED, -1, without a relaunch.
        assertEquals(14, activity.getRequestedOrientation());
        prefs().edit().putBoolean("orientation_lock", false).commit();
        assertEquals(-1, activity.getRequestedOrientation());
    }
}
