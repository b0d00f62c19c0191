/*
 * Adapts a Location consumer to the fragment: each result, null included, goes straight to
 * updateLocation with no filtering here.
 */
package handlers;

import android.location.Location;

import com.selrarix.compass.fragments.CompassFragment;

import java.util.function.Consumer;

/** Hands the fix of a location request, or null when there is none, to the compass. */
public final class LocationResultHandler implements Consumer<Location> {
    public final CompassFragment fragment;

    public LocationResultHandler(CompassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Location location) {
        fragment.updateLocation(location);
    }
}
