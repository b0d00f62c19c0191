/*
 * Robolectric tests of the compass screen, driven through CompassTestSupport helpers: device is
 * given the sensors each case expects to find, launch builds MainActivity, and heading, send and
 * idle drive events. The tests cover the first layout, dial rotation and haptics, the calibration
 * dialog, altitude units and sensor release, each error dialog, and menu navigation.
 */
package com.selrarix.compass;

import static com.selrarix.compass.CompassTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.selrarix.compass.fragments.CompassFragment;
import com.selrarix.compass.fragments.SettingsFragment;
import com.selrarix.compass.view.CompassView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassScreenTest {

    @Test
    public void launchShowsTheCompassUnderTheToolbarWithItsMenu() {
        device(ROTATION, MAGNETIC, PRESSURE);
        MainActivity activity = launch().get();
        CompassFragment compass = compass(activity);
        assertNotNull(activity.getActionBar());
        // The fragment's root is the container's first child, so the compass was placed in
        // fragmentContainer.
        assertSame(compass.binding.mRoot, ((ViewGroup) activity.findViewById(R.id.fragmentContainer)).getChildAt(0));
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // Two items, matching the two actions the compass menu provider handles.
        assertEquals(2, menu.size());
        // With all three sensors present, no error dialog opens.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rotationEventsTurnTheDialToEachHeading() {
        device(ROTATION, MAGNETIC, PRESSURE);
        CompassFragment compass = compass(launch().get());
        CompassView dial = compass.binding.compass;
        heading(90);
        // The dial turns against the heading, so 90 gives -90, checked to within half a degree.
        assertEquals(-90, dial.binding.secondIcon.getRotation(), 0.5);
        heading(200);
        assertEquals(-200, dial.binding.secondIcon.getRotation(), 0.5);
        // Going from 90 to 200 moves from quadrant 1 to quadrant 2, so a tick was performed.
        assertEquals(HapticFeedbackConstants.CLOCK_TICK, shadowOf(dial).lastHapticFeedbackPerformed());
        // After idle has run, writing the display setting off ends with the dial's haptic feedback
        // disabled.
        prefs().edit().putBoolean("display", false).commit();
        idle();
        assertFalse(dial.isHapticFeedbackEnabled());
        // With coordinates at their default of off, the title reads magnetic north.
        assertEquals(compass.getString(R.string.title_magnetic_north), compass.binding.titleText.getText().toString());
    }

    @Test
    public void calibrationDialogFollowsTheMagneticAccuracy() {
        device(ROTATION, MAGNETIC, PRESSURE);
        CompassFragment compass = compass(launch().get());
        compass.binding.calibrateButton.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The status line is found as the first child of the view that holds R.id.textView in the
        // dialog layout.
        TextView status = (TextView) ((ViewGroup) dialog.findViewById(R.id.textView).getParent()).getChildAt(0);
        // Before any accuracy report, it shows the unreliable text from CompassState's starting
        // icon.
        assertEquals(compass.getString(R.string.accuracy_unreliable), status.getText().toString());
        int[] accuracies = {3, 2, 1, 0};
        int[] texts = {R.string.accuracy_high, R.string.accuracy_medium, R.string.accuracy_low, R.string.accuracy_unreliable};
        Set<Integer> tints = new HashSet<>();
        for (int i = 0; i < accuracies.length; i++) {
            // onAccuracyChanged is called directly with the magnetic sensor, so
            // IconInfo.forAccuracy takes each case in turn; idle lets the bound views catch up.
            compass.sensorListener.onAccuracyChanged(MAGNETIC, accuracies[i]);
            idle();
            assertEquals(compass.getString(texts[i]), status.getText().toString());
            assertNotNull(status.getCompoundDrawablesRelative()[0]);
            tints.add(status.getCompoundDrawableTintList().getDefaultColor());
        }
        // Four distinct tint colours show that each accuracy resolves to its own colour.
        assertEquals(4, tints.size());
    }

    @Test
    public void pressureShowsTheAltitudeInTheUnitsSet() {
        device(ROTATION, MAGNETIC, PRESSURE);
        ActivityController<MainActivity> controller = launch();
        CompassFragment compass = compass(controller.get());
        send(PRESSURE, 900);
        // A reading of 900 shows as 988.65 m, and the feet value below is the same altitude at
        // about 3.2808 feet per metre.
        assertEquals("988.65 m", compass.binding.altitudeText.getText().toString());
        // Changing units only sets a flag on the fragment, so a fresh reading is sent after each
        // commit to redraw the text.
        prefs().edit().putString("units", "imperial").commit();
        send(PRESSURE, 900);
        assertEquals("3243.59 ft", compass.binding.altitudeText.getText().toString());
        prefs().edit().putString("units", "metric").commit();
        send(PRESSURE, 900);
        assertEquals("988.65 m", compass.binding.altitudeText.getText().toString());
        // The fragment lets go of the pressure sensor when it stops and takes it again when it starts.
        controller.pause().stop();
        // The fragment itself is the pressure listener, which is what hasListener(compass,
        // PRESSURE) looks for.
        assertFalse(shadowOf(sensors()).hasListener(compass, PRESSURE));
        controller.start();
        assertTrue(shadowOf(sensors()).hasListener(compass, PRESSURE));
    }

    @Test
    public void eachMissingPieceOpensItsErrorDialog() {
        // Each block launches a fresh activity on a different sensor setup and checks the newest
        // dialog; reset clears the earlier setup before the rotation sensor goes missing.
        device(ROTATION, PRESSURE);
        Context context = app();
        launch();
        assertErrorDialog(context, R.string.error_magnetic_field_sensor_not_available, "MAGNETIC_FIELD_SENSOR_NOT_AVAILABLE");

        ShadowSensorManager.reset();
        device(MAGNETIC);
        launch();
        assertErrorDialog(context, R.string.error_rotation_vector_sensor_not_available, "ROTATION_VECTOR_SENSOR_NOT_AVAILABLE");

        // No reset comes before this call, so the magnetic sensor stays listed, and the expected
        // error is the failed magnetic registration rather than a missing sensor.
        device(ROTATION);
        shadowOf(sensors()).setForceListenersToFail(true);
        launch();
        assertErrorDialog(context, R.string.error_magnetic_field_sensor_failed, "MAGNETIC_FIELD_SENSOR_FAILED");
        // Turned back off so that the last case fails only for the missing service.
        shadowOf(sensors()).setForceListenersToFail(false);

        // The activity is built without setup so that the sensor service can be removed from its
        // base context before onCreate runs; removing it after setup would be too late.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        Shadow.<ShadowContextImpl>extract(controller.get().getBaseContext()).removeSystemService(Context.SENSOR_SERVICE);
        controller.setup();
        idle();
        assertErrorDialog(context, R.string.error_sensor_manager_not_present, "SENSOR_MANAGER_NOT_PRESENT");
    }

    /**
     * Checks the newest dialog for its state, error title, message with the constant's name in
     * parentheses, and icon. It then dismisses the dialog, so a later case that opens no dialog
     * fails the isShowing check instead of passing on this one.
     */
    private static void assertErrorDialog(Context context, int text, String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.error_title), shadowOf(dialog).getTitle().toString());
        assertEquals(context.getString(text) + " (" + name + ")", shadowOf(dialog).getMessage().toString());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        dialog.dismiss();
    }

    @Test
    public void menuOpensSunriseAndSettingsAndBackReturns() {
        device(ROTATION, MAGNETIC, PRESSURE);
        MainActivity activity = launch().get();
        shadowOf(activity).clickMenuItem(R.id.action_sunrise_sunset);
        // The sunrise action starts an activity, and the shadow records the intent instead of
        // opening the screen.
        assertEquals(SunriseSunsetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        idle();
        // current() gives the settings fragment, and its view is now the container's first child.
        assertTrue(activity.current() instanceof SettingsFragment);
        ViewGroup container = activity.findViewById(R.id.fragmentContainer);
        assertSame(activity.current().getView(), container.getChildAt(0));
        // Back returns to the compass, whose root is again the container's first child.
        activity.onBackPressed();
        idle();
        assertTrue(activity.current() instanceof CompassFragment);
        assertSame(compass(activity).binding.mRoot, container.getChildAt(0));
    }
}
