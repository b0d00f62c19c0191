/*
 * Opens the settings screen from the main activity's menu and checks its rows by their tags, the
 * stored preferences and the summary text each row shows. Rows are read by position: the first
 * child holds the title and summary texts and the second holds the widget, so part and summary
 * depend on that layout. openFromMenu must run first, because prefs reads through the activity it
 * stores.
 */
package com.selrarix.compass.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.selrarix.compass.MainActivity;
import com.selrarix.compass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private MainActivity activity;

    private SettingsFragment openFromMenu() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        // current() must now return the settings fragment; the cast fails otherwise.
        return (SettingsFragment) activity.current();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0);
    }

    /** A row is [texts [title, summary], widget]. */
    private static View part(View row, int index) {
        return ((ViewGroup) row).getChildAt(index);
    }

    private static String summary(View row) {
        return ((TextView) ((ViewGroup) part(row, 0)).getChildAt(1)).getText().toString();
    }

    @Test
    public void menuOpensTheSettingsWhoseUnitsChoicePersists() {
        View view = openFromMenu().getView();
        for (String key : new String[] {"display", "units", "coordinates", "orientation_lock"}) {
            assertTrue(key, view.findViewWithTag(key).isShown());
        }
        // The version row's summary is the app version, and display is already stored as on
        // without the user touching it.
        assertEquals("1.0", summary(view.findViewWithTag("version")));
        assertTrue(prefs().getBoolean("display", false));

        view.findViewWithTag("units").performClick();
        // Index 1 of the units list is imperial: the stored value is lowercase, while the summary
        // shows the entry label.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("imperial", prefs().getString("units", null));
        assertEquals("Imperial", summary(view.findViewWithTag("units")));
    }

    @Test
    public void aNestedKeyThatIsNotAScreenThrows() {
        SettingsFragment fragment = openFromMenu();
        // The test expects an IllegalArgumentException when the root key names a preference that
        // is not a screen.
        assertThrows(IllegalArgumentException.class, () -> fragment.onCreatePreferences("display"));
    }

    @Test
    public void aNewRootAfterTheViewExistsIsListedWithTheStoredValues() {
        SettingsFragment fragment = openFromMenu();
        View before = fragment.getView().findViewWithTag("coordinates");
        before.performClick();
        // Rebuilding the root after the view exists replaces the rows, so after is a new view
        // whose switch shows the value the earlier click stored.
        fragment.onCreatePreferences(null);
        shadowOf(Looper.getMainLooper()).idle();
        View after = fragment.getView().findViewWithTag("coordinates");
        assertNotSame(before, after);
        assertTrue(((Switch) part(after, 1)).isChecked());
        assertTrue(prefs().getBoolean("coordinates", false));
    }
}
