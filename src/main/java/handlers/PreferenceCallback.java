/*
 * Each apply writes one setting, chosen by type, into the fragment or its view model, and returns
 * the UnitValue singleton in every case.
 */
package handlers;

import com.selrarix.compass.fragments.CompassFragment;

import core.UnitValue;
import functions.UnaryFunction;
import runtime.Checks;

/**
 * Applies a setting to the compass: type 0 display (haptic feedback), 1 units ("imperial" or metric), 2 coordinates,
 * which asks for a fix when turned on.
 */
public final class PreferenceCallback implements UnaryFunction {
    public final CompassFragment fragment;
    public final int type;

    public PreferenceCallback(CompassFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.type) {
            case 0:
                fragment.getViewModel().hapticEnabled.setValue(value);
                break;
            case 1:
                // Only the exact string "imperial" switches metric off; null, "metric" or any
                // other text keeps metric, and calling equals on the literal is null-safe.
                fragment.useMetricUnits = !"imperial".equals(value);
                break;
            default:
                fragment.getViewModel().coordinatesEnabled.setValue(value);
                // Turning coordinates off sets the flag only; this branch does not clear any
                // stored location.
                if (Checks.areEqual(value, Boolean.TRUE)) {
                    fragment.requestLocation();
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
