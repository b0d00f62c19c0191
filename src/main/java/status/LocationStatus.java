/*
 * Plain states with no data; CompassSensorListener adds the declination only under PRESENT.
 */
package status;

/** Where the coordinates shown on the compass stand. */
public enum LocationStatus {
    PERMISSION_DENIED,
    NOT_PRESENT,
    LOADING,
    PRESENT
}
