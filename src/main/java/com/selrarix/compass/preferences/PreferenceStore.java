/*
 * Bridges SharedPreferences to LiveData. read() pulls all four settings and update pushes only the
 * values that changed, while a lifecycle observer decides when the change listener is attached.
 * The constructor reads once before any observer exists, so the LiveData hold values from the
 * start. StoredFlag reads and writes its own key directly, with no LiveData.
 */
package com.selrarix.compass.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.MutableLiveData;

import prefs.PreferenceNames;
import runtime.Checks;

/**
 * Live values of the settings in the default shared preferences: display (haptic feedback), units, coordinates and
 * orientation lock. They are read when made and again whenever the lifecycle starts, and follow each change while it
 * is started. permissionDenied remembers that the user refused the location permission.
 */
public final class PreferenceStore {
    public final MutableLiveData displayPreference = new MutableLiveData();
    public final MutableLiveData unitsPreference = new MutableLiveData();
    public final MutableLiveData coordinatesPreference = new MutableLiveData();
    public final MutableLiveData orientationLockPreference = new MutableLiveData();
    public final StoredFlag permissionDenied;
    private final SharedPreferences preferences;
    /**
     * Any key change, even one outside the four settings, triggers a full read(), and update
     * filters out values that did not change. The listener is kept in a field because
     * SharedPreferences holds its listeners only weakly.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener changeListener = (preferences, key) -> read();

    public PreferenceStore(Context context, Lifecycle lifecycle) {
        preferences = context.getSharedPreferences(PreferenceNames.defaultName(context), Context.MODE_PRIVATE);
        permissionDenied = new StoredFlag("permission_denied");
        read();
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            // ON_START, ON_RESUME and ON_PAUSE all target at least STARTED, so each of them
            // rereads and registers; ON_CREATE, ON_STOP and ON_DESTROY unregister. Rereading on
            // start catches changes made while the owner was stopped.
            if (event.getTargetState().isAtLeast(Lifecycle.State.STARTED)) {
                read();
                preferences.registerOnSharedPreferenceChangeListener(changeListener);
            } else {
                preferences.unregisterOnSharedPreferenceChangeListener(changeListener);
            }
        });
    }

    private void read() {
        update(displayPreference, preferences.getBoolean("display", true));
        update(unitsPreference, preferences.getString("units", "metric"));
        update(coordinatesPreference, preferences.getBoolean("coordinates", false));
        update(orientationLockPreference, preferences.getBoolean("orientation_lock", false));
    }

    /** Observers hear only of values that changed. */
    private static void update(MutableLiveData data, Object value) {
        // setValue must run on the main thread, which is where lifecycle and preference-change
        // callbacks arrive.
        if (!Checks.areEqual(data.getValue(), value)) {
            data.setValue(value);
        }
    }

    /** A true/false value kept in the preferences. */
    public final class StoredFlag {
        private final String key;

        StoredFlag(String key) {
            this.key = key;
        }

        public Boolean get() {
            // A key that was never written reads as false.
            return preferences.getBoolean(key, false);
        }

        public void set(Boolean value) {
            // apply updates memory at once and writes to disk in the background; value must not be
            // null, since putBoolean takes a primitive.
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
