// Stand-in for androidx.window's WindowMetrics.
package metrics;

import geometry.Bounds;

public final class WindowMetrics {
    public final Bounds bounds;

    public WindowMetrics(Bounds bounds) {
        this.bounds = bounds;
    }
}
