/*
 * Robolectric tests that the audience group, whether picked in the first-launch dialog or already
 * stored in shared preferences, sets the request configuration the compass and sunrise banners
 * load with. The first test drives the dialog, then follows the banners through a second launch
 * and the sunrise screen's lifecycle. The second walks a table of stored groups through
 * AdLayoutListener and the sunrise screen's creation. Before each check, baseline() puts values no
 * group gives into the global MobileAds configuration, so a value left by an earlier step cannot
 * pass an assertion on its own.
 */
package compass.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

import ads.BannerView;
import ads.RequestSettings;
import com.google.android.gms.ads.MobileAds;
import com.selrarix.compass.MainActivity;
import com.selrarix.compass.R;
import com.selrarix.compass.SunriseSunsetActivity;
import com.selrarix.compass.fragments.CompassFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import prefs.PreferenceNames;
import runtime.AdsSettingsManager;

@RunWith(RobolectricTestRunner.class)
public class AdLayoutListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is Context.MODE_PRIVATE; PreferenceNames gives the name of the store the app writes.
     */
    private final SharedPreferences prefs = context.getSharedPreferences(PreferenceNames.defaultName(context), 0);

    private static CompassFragment compass(MainActivity activity) {
        return (CompassFragment) activity.current();
    }

    /** Starts from a configuration that no group gives: rating "X", both tags 0. */
    private static void baseline() {
        RequestSettings.Builder builder = new RequestSettings.Builder();
        builder.setMaxAdContentRating("X");
        builder.setTagForChildDirectedTreatment(0);
        builder.setTagForUnderAgeOfConsent(0);
        MobileAds.setRequestConfiguration(builder.build());
    }

    @Test
    public void groupChosenOnFirstLaunchRatesTheBannersOfBothScreens() {
        // On a first launch the group dialog is showing and the compass banner must not have
        // loaded yet.
        BannerView banner = compass(Robolectric.buildActivity(MainActivity.class).setup().get()).adView;
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(banner.loaded);

        ((RadioButton) dialog.findViewById(R.id.groupThirteenPlus)).setChecked(true);
        // Done closes the dialog and stores the group's display string with the groupSelected
        // flag, and only after that has the compass banner loaded, rated PG.
        dialog.findViewById(R.id.btnDone).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(context.getString(R.string.thirteen_plus), prefs.getString("group", null));
        assertTrue(prefs.getBoolean("groupSelected", false));
        assertTrue(banner.loaded);
        assertEquals(context.getString(R.string.ad_unit_compass), banner.adUnitId);
        assertEquals("PG", banner.settings.rating);

        // A second launch with the flag stored: every dialog shown so far is either the first one
        // or has no group selector, so the selector is not offered again.
        BannerView later = compass(Robolectric.buildActivity(MainActivity.class).setup().get()).adView;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shown == dialog || shown.findViewById(R.id.group_selector) == null);
        }
        assertTrue(later.loaded);
        int frameWidth = ((View) later.getParent()).getWidth();
        assertTrue(frameWidth > 0);
        // The banner width is the frame's pixel width over the density, truncated: 1080 px at
        // density 2.625 is 411.4, giving 411 dp.
        assertEquals((int) (frameWidth / context.getResources().getDisplayMetrics().density), later.adSize.widthDp);

        // Reset before the sunrise screen so its PG rating has to come from the stored group, not
        // from what the compass screen left.
        baseline();
        ActivityController<SunriseSunsetActivity> sunrise = Robolectric.buildActivity(SunriseSunsetActivity.class).setup();
        BannerView sunriseBanner = sunrise.get().adView;
        assertEquals(context.getString(R.string.ad_unit_sunrise), sunriseBanner.adUnitId);
        assertEquals("PG", sunriseBanner.settings.rating);
        // Pause and resume flip the banner's paused flag, and destroying the activity marks the
        // banner destroyed.
        sunrise.pause();
        assertTrue(sunriseBanner.paused);
        sunrise.resume();
        assertFalse(sunriseBanner.paused);
        sunrise.pause().stop().destroy();
        assertTrue(sunriseBanner.destroyed);
    }

    @Test
    public void eachStoredGroupGivesTheSameSettingsOnBothScreens() {
        // Each row holds the group, the expected rating, the child-directed tag and the under-age
        // tag; a null group matches the all group, and an unrecognised name leaves the baseline X,
        // 0, 0 as it was.
        Object[][] rows = {
                {context.getString(R.string.seventeen_plus), "G", 1, 1},
                {context.getString(R.string.thirteen_plus), "PG", 1, 1},
                {context.getString(R.string.eight_plus), "T", 0, 0},
                {context.getString(R.string.all), "MA", 0, 0},
                {null, "MA", 0, 0},
                {context.getString(R.string.unspecified), "", -1, -1},
                {"unknown", "X", 0, 0}};
        // Stored once, so a group counts as chosen and only the group string changes per row.
        prefs.edit().putBoolean("groupSelected", true).commit();
        CompassFragment fragment = compass(Robolectric.buildActivity(MainActivity.class).setup().get());
        for (Object[] row : rows) {
            prefs.edit().putString("group", (String) row[0]).commit();
            baseline();
            fragment.started = false;
            // The listener is called by hand rather than by a layout pass, with started cleared
            // first for each row.
            new AdLayoutListener(fragment, 1).onGlobalLayout();
            assertSettings(row, fragment.adView.settings);
            baseline();
            // Creating the sunrise activity is enough for AdsSettingsManager to hold the expected
            // configuration.
            Robolectric.buildActivity(SunriseSunsetActivity.class).create();
            assertSettings(row, AdsSettingsManager.getInstance().requestConfiguration);
        }
    }

    private static void assertSettings(Object[] row, RequestSettings settings) {
        // String.valueOf turns the null group into the text null for failure messages.
        String group = String.valueOf(row[0]);
        assertEquals(group, row[1], settings.rating);
        assertEquals(group, row[2], settings.childDirectedTag);
        assertEquals(group, row[3], settings.underAgeTag);
    }
}
