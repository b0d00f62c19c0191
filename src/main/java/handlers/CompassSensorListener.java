/*
 * Reads the fragment's view model on every event. Rotation-vector values go through a rotation
 * matrix to an azimuth, which is corrected by a cached declination when coordinates apply and
 * stored as a new AzimuthData. Magnetic accuracy changes become a new IconInfo, and events from
 * any other sensor are ignored.
 */
package handlers;

import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;

import com.selrarix.compass.fragments.CompassFragment;

import model.AzimuthData;
import model.IconInfo;
import runtime.Checks;
import status.LocationStatus;
import viewmodel.CompassState;

/**
 * Turns rotation-vector events into the heading, 0 to 360 degrees, and the magnetic sensor's accuracy into the
 * calibration icon. With coordinates on and a location present, the declination at that fix makes it true north.
 */
public final class CompassSensorListener implements SensorEventListener {
    public final CompassFragment fragment;
    /**
     * Reused on every event: a 3 by 3 rotation matrix, and azimuth, pitch and roll in radians.
     */
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];
    /** The fix the declination was worked out for, so each event does not redo it. */
    private Location declinationFix;
    private float declination;

    public CompassSensorListener(CompassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
            return;
        }
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        SensorManager.getOrientation(rotation, orientation);
        // orientation[0] is the azimuth in radians from -π to π, so this gives -180 to 180 degrees
        // from magnetic north.
        float azimuth = (float) Math.toDegrees(orientation[0]);
        CompassState viewModel = fragment.getViewModel();
        Location location = (Location) viewModel.location.getValue();
        if (Checks.areEqual(viewModel.coordinatesEnabled.getValue(), Boolean.TRUE)
                && viewModel.locationState.getValue() == LocationStatus.PRESENT && location != null) {
            // The fix is compared by reference: a new Location object triggers a recompute even at
            // the same coordinates, while the same object reuses the cached declination.
            if (location != declinationFix) {
                declinationFix = location;
                // GeomagneticField takes the altitude in metres and the time in milliseconds since
                // the epoch, as Location supplies them; the declination is positive when magnetic
                // north lies east of true north.
                declination = new GeomagneticField((float) location.getLatitude(), (float) location.getLongitude(),
                        (float) location.getAltitude(), location.getTime()).getDeclination();
            }
            azimuth += declination;
        }
        // Wraps the heading into 0 to 360: -90 becomes 270, and 170 plus a declination of 15 gives
        // 545 % 360 = 185. The cached declination is kept while coordinates are off but is not
        // added.
        viewModel.azimuth.setValue(new AzimuthData((azimuth + 360.0F) % 360.0F));
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            fragment.getViewModel().icon.setValue(IconInfo.forAccuracy(accuracy));
        }
    }
}
