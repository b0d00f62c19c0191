/*
 * Each constant carries the string resource of its message; the screen test expects the dialog to
 * show that text followed by the constant's name in parentheses.
 */
package status;

import com.selrarix.compass.R;

/** A missing service or sensor, with the text the error dialog shows for it. */
public enum CompassError {
    SENSOR_MANAGER_NOT_PRESENT(R.string.error_sensor_manager_not_present),
    ROTATION_VECTOR_SENSOR_NOT_AVAILABLE(R.string.error_rotation_vector_sensor_not_available),
    ROTATION_VECTOR_SENSOR_FAILED(R.string.error_rotation_vector_sensor_failed),
    MAGNETIC_FIELD_SENSOR_NOT_AVAILABLE(R.string.error_magnetic_field_sensor_not_available),
    MAGNETIC_FIELD_SENSOR_FAILED(R.string.error_magnetic_field_sensor_failed),
    LOCATION_MANAGER_NOT_PRESENT(R.string.error_location_manager_not_present),
    NO_LOCATION_PROVIDER_AVAILABLE(R.string.error_no_location_provider_available);

    public final int messageId;

    CompassError(int messageId) {
        this.messageId = messageId;
    }
}
