// Stand-in for androidx.window's WindowMetricsCalculator.
package metrics;

import android.app.Activity;

public interface MetricsCalculator {
    /** The companion that hands out the calculator. */
    Object COMPANION = new Object();

    WindowMetrics computeCurrentMetrics(Activity activity);
}
