/*
 * Supplies the fragment's toolbar menu from menu_main and handles its two actions; any other item
 * gets false, which leaves it to the next handler.
 */
package handlers;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.selrarix.compass.R;
import com.selrarix.compass.SunriseSunsetActivity;
import com.selrarix.compass.fragments.CompassFragment;
import com.selrarix.compass.fragments.SettingsFragment;

import compat.BaseActivity;
import menuhost.MenuProvider;

/** The compass toolbar menu: the sunrise and sunset screen, and the settings shown in the compass's place. */
public final class CompassMenuProvider implements MenuProvider {
    public final CompassFragment fragment;

    public CompassMenuProvider(CompassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sunrise_sunset) {
            // The sunrise screen is started from the fragment without finishing anything, so the
            // compass activity stays on the back stack beneath it.
            fragment.startActivity(new Intent(fragment.requireContext(), SunriseSunsetActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            ((BaseActivity) fragment.requireActivity()).showFragment(R.id.fragmentContainer, new SettingsFragment(), true);
            return true;
        }
        return false;
    }
}
