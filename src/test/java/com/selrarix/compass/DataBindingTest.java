/*
 * Checks the generated data-binding classes directly, without launching a screen. It covers which
 * binding each layout inflates to, including the per-size variants of the compass fragment, and
 * how the binding mapper treats views with no tag, a wrong tag or a non-layout id. It also checks
 * how the compass panel's visibility and title follow the live values of a CompassState. Layouts
 * are inflated detached from any parent; the live-value test gives the binding a started lifecycle
 * owner and idles the main looper after each change so the posted rebinding runs.
 */
package com.selrarix.compass;

import static com.selrarix.compass.CompassTestSupport.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.compass.databinding.CompassBindingAltImpl;
import app.compass.databinding.CompassBindingImpl;
import app.compass.databinding.CompassCardBinding;
import app.compass.databinding.CompassControlBindingImpl;
import app.compass.databinding.CompassPanelBinding;
import app.compass.databinding.CompassScreenBinding;
import app.compass.databinding.ContentMainBinding;
import app.compass.databinding.ScrollFormBindingImpl;
import app.compass.databinding.StatusIconBinding;
import app.compass.databinding.TextGridBindingImpl;
import status.LocationStatus;
import viewmodel.CompassState;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * Inflates without a parent or attaching, returning whatever binding class the mapper picked
     * for the layout and the current qualifiers.
     */
    private static ViewDataBinding inflate(int layout) {
        Context context = RuntimeEnvironment.getApplication();
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
    }

    @Test
    public void eachLayoutGivesItsBindingWithEveryView() {
        // activity_main inflates to ContentMainBinding, whose included control layout has its own
        // CompassControlBindingImpl.
        ContentMainBinding main = (ContentMainBinding) inflate(R.layout.activity_main);
        assertTrue(main.includedControl instanceof CompassControlBindingImpl);
        assertNotNull(main.toolbar);
        assertNotNull(main.animationView);
        assertTrue(inflate(R.layout.content_main) instanceof CompassControlBindingImpl);
        StatusIconBinding status = (StatusIconBinding) inflate(R.layout.sensor_alert_dialog_view);
        status.state = new CompassState();
        // A pass before any state leaves the status view as the layout has it.
        StatusIconBinding empty = (StatusIconBinding) inflate(R.layout.sensor_alert_dialog_view);
        // executePendingBindings forces the binding pass now instead of waiting for the next
        // frame.
        empty.executePendingBindings();
        assertEquals("", empty.statusView.getText().toString());
        ScrollFormBindingImpl sunrise = (ScrollFormBindingImpl) inflate(R.layout.activity_sunrise_sunset);
        assertNotNull(sunrise.scrollView);
        assertNotNull(sunrise.astronomicalTwilightEnd);

        // Paired by index: each size qualifier must yield its own binding class, for example
        // normal gives CompassScreenBinding, which the live-value test relies on.
        String[] qualifiers = {"small", "normal", "large", "xlarge"};
        Class<?>[] bindings = {CompassBindingImpl.class, CompassScreenBinding.class, CompassBindingAltImpl.class, CompassCardBinding.class};
        for (int i = 0; i < qualifiers.length; i++) {
            // Changing qualifiers reconfigures resources, so the next inflate loads the layout
            // variant for that size.
            RuntimeEnvironment.setQualifiers(qualifiers[i]);
            CompassPanelBinding panel = (CompassPanelBinding) inflate(R.layout.fragment_compass);
            assertEquals(bindings[i], panel.getClass());
            // Every variant must still supply each view the shared binding type exposes.
            for (View view : new View[]{panel.frame, panel.compass, panel.titleText, panel.altitudeText, panel.infoRow,
                    panel.latitudeText, panel.overlayLayout, panel.calibrateButton, panel.longitudeText}) {
                assertNotNull(view);
            }
            assertTrue(panel.compass.binding instanceof TextGridBindingImpl);
        }
    }

    @Test
    public void mapperRejectsMissingOrWrongTagsAndUnknownLayouts() {
        Context context = RuntimeEnvironment.getApplication();
        View plain = new View(context);
        // A view with no tag at all is refused with a RuntimeException.
        assertThrows(RuntimeException.class, () -> DataBindingUtil.bind(plain, R.layout.activity_main));
        plain.setTag("layout/other_0");
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class,
                () -> DataBindingUtil.bind(plain, R.layout.fragment_compass));
        // The message names the layout and echoes the tag that was found.
        assertEquals("The tag for fragment_compass is invalid. Received: layout/other_0", wrong.getMessage());
        // An id that is not a layout yields null rather than an exception, as does the mapper for
        // compass_view given no views.
        assertNull(DataBindingUtil.bind(plain, R.string.app_name));
        assertNull(DataBindingUtil.sMapper.getDataBinder(new View[0], R.layout.compass_view));
    }

    @Test
    public void liveValuesSwitchThePanelsAndTitle() {
        RuntimeEnvironment.setQualifiers("normal");
        CompassScreenBinding panel = (CompassScreenBinding) inflate(R.layout.fragment_compass);
        CompassState state = new CompassState();
        // A started owner makes the binding observe the LiveData fields, so each setValue below
        // reaches the views once the looper runs.
        panel.setLifecycleOwner(startedOwner());
        panel.setPresenter(state);
        state.coordinatesEnabled.setValue(false);
        idle();
        // With coordinates off the info row is gone and the title names magnetic north.
        assertEquals(View.GONE, panel.infoRow.getVisibility());
        assertEquals(panel.titleText.getResources().getString(R.string.title_magnetic_north), panel.titleText.getText().toString());

        state.coordinatesEnabled.setValue(true);
        state.locationState.setValue(LocationStatus.PERMISSION_DENIED);
        idle();
        // PERMISSION_DENIED shows the right panel and hides the centre one.
        assertEquals(View.VISIBLE, panel.infoRow.getVisibility());
        assertEquals(View.VISIBLE, panel.rightPanel.getVisibility());
        assertEquals(View.INVISIBLE, panel.centerPanel.getVisibility());

        state.location.setValue(new Location("gps"));
        state.locationState.setValue(LocationStatus.PRESENT);
        idle();
        assertEquals(View.INVISIBLE, panel.rightPanel.getVisibility());
        // A location together with PRESENT switches the title to true north and hides the denied
        // panel.
        assertEquals(panel.titleText.getResources().getString(R.string.title_true_north), panel.titleText.getText().toString());

        state.locationState.setValue(LocationStatus.NOT_PRESENT);
        idle();
        // NOT_PRESENT removes the heading row and shows the left panel.
        assertEquals(View.GONE, panel.headingRow.getVisibility());
        assertEquals(View.VISIBLE, panel.leftPanel.getVisibility());
    }
}
