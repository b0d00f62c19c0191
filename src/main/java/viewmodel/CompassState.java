/*
 * Holds untyped MutableLiveData, so every reader casts what getValue returns, as the sensor
 * listener does for location. Apart from the icon, each field starts with no value, so readers can
 * see null before the first write.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import model.IconInfo;

/**
 * The compass screen's live values: locationState (LocationStatus), location (Location), coordinatesEnabled and
 * hapticEnabled (Boolean), azimuth (AzimuthData) and icon (IconInfo, the calibration status). The icon starts as
 * unreliable until the magnetic sensor reports its accuracy.
 */
public final class CompassState {
    public final MutableLiveData locationState = new MutableLiveData();
    public final MutableLiveData location = new MutableLiveData();
    public final MutableLiveData coordinatesEnabled = new MutableLiveData();
    public final MutableLiveData azimuth = new MutableLiveData();
    /**
     * forAccuracy(0) takes the default case.
     */
    public final MutableLiveData icon = new MutableLiveData(IconInfo.forAccuracy(0));
    public final MutableLiveData hapticEnabled = new MutableLiveData();
}
