// Stand-in for androidx.window's WindowMetricsCalculator implementation: reads the window's current bounds.
package metrics;

import android.app.Activity;
import android.graphics.Rect;

import geometry.Bounds;

public final class MetricsCalculatorImpl implements MetricsCalculator {
    public static final MetricsCalculatorImpl INSTANCE = new MetricsCalculatorImpl();

    @Override
    public WindowMetrics computeCurrentMetrics(Activity activity) {
        // This stub always uses the API 30 platform call, while androidx falls back on older
        // releases.
        Rect rect = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        return new WindowMetrics(new Bounds(rect.left, rect.top, rect.right, rect.bottom));
    }
}
