/*
 * Sets up the compass activity in onCreate: inflates its layout, installs the toolbar, registers a
 * permission launcher, creates the settings store tied to its lifecycle and places the compass
 * fragment. Settings reach the activity through observers that wrap permission handlers.
 */
package com.selrarix.compass;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.selrarix.compass.fragments.CompassFragment;
import com.selrarix.compass.preferences.PreferenceStore;

import app.compass.databinding.ContentMainBinding;
import compass.callbacks.FunctionObserver;
import compass.callbacks.PermissionResultHandler;
import compat.BaseActivity;
import results.ResultLauncher;

/**
 * The compass screen: the toolbar is the action bar and carries the compass's menu, and the compass fragment fills
 * the content. The orientation lock and coordinates settings are applied here: turning coordinates on asks for the
 * location permission.
 */
public final class MainActivity extends BaseActivity {
    public ResultLauncher permissionLauncher;
    public PreferenceStore preferenceStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentMainBinding binding = (ContentMainBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.activity_main, null, false);
        setContentView(binding.mRoot);
        setActionBar(binding.toolbar);
        // The same type-0 handler serves both the permission launcher and the coordinates observer
        // below, so both paths go through one instance.
        PermissionResultHandler permissionHandler = new PermissionResultHandler(this, 0);
        permissionLauncher = registerForPermissions(permissionHandler);
        preferenceStore = new PreferenceStore(this, getLifecycle());
        // The store has already read every setting in its constructor, so these observers receive
        // current values once the activity is started, because LiveData delivers only to active
        // owners.
        preferenceStore.orientationLockPreference.observe(this, new FunctionObserver(new PermissionResultHandler(this, 1), 1));
        preferenceStore.coordinatesPreference.observe(this, new FunctionObserver(permissionHandler, 1));
        // The compass is shown with false as the last argument, while the menu shows settings with
        // true; the screen test checks that back returns from settings to this compass.
        showFragment(R.id.fragmentContainer, new CompassFragment(), false);
    }
}
