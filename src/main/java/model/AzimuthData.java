/*
 * An immutable heading value that CompassSensorListener places in the view model.
 */
package model;

/** A heading in degrees from north, 0 to 360. */
public final class AzimuthData {
    public final float azimuth;

    public AzimuthData(float azimuth) {
        this.azimuth = azimuth;
    }
}
