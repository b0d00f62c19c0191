/*
 * An immutable triple of resource ids (a drawable, a theme colour attribute and a string);
 * forAccuracy builds a new one on every call.
 */
package model;

import com.selrarix.compass.R;

/** The calibration status of the magnetic sensor: its icon, colour attribute and text. */
public final class IconInfo {
    public final int iconRes;
    public final int colorAttr;
    public final int textRes;

    public IconInfo(int iconRes, int colorAttr, int textRes) {
        this.iconRes = iconRes;
        this.colorAttr = colorAttr;
        this.textRes = textRes;
    }

    /** For a SensorManager.SENSOR_STATUS_* accuracy: 3 high, 2 medium, 1 low, anything else unreliable. */
    public static IconInfo forAccuracy(int accuracy) {
        // For example, 0 (unreliable) and -1 (no contact) both fall to the default, which
        // CompassState also uses as its starting icon. Each case names a different colour
        // attribute.
        switch (accuracy) {
            case 3:
                return new IconInfo(R.drawable.ic_accuracy_high, android.R.attr.colorAccent, R.string.accuracy_high);
            case 2:
                return new IconInfo(R.drawable.ic_accuracy_medium, android.R.attr.colorPrimaryDark, R.string.accuracy_medium);
            case 1:
                return new IconInfo(R.drawable.ic_accuracy_low, android.R.attr.colorForeground, R.string.accuracy_low);
            default:
                return new IconInfo(R.drawable.ic_accuracy_unreliable, android.R.attr.colorError, R.string.accuracy_unreliable);
        }
    }
}
