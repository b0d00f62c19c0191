package viewmodel;

import androidx.lifecycle.z_2;

import model.IconInfo;

/**
 * The compass screen's live values: locationState (LocationStatus), location (Location), coordinatesEnabled and
 * hapticEnabled (Boolean), azimuth (AzimuthData) and icon (IconInfo, the calibration status). The icon starts as
 * unreliable until the magnetic sensor reports its accuracy.
 */
public final class CompassState {
    public final z_2 locationState = new z_2();
    public final z_2 location = new z_2();
    public final z_2 coordinatesEnabled = new z_2();
    public final z_2 azimuth = new z_2();
    public final z_2 icon = new z_2(IconInfo.forAccuracy(0));
    public final z_2 hapticEnabled = new z_2();
}
