/*
 * Applies the system-bar insets as the view's padding each time the window dispatches insets.
 */
package edge;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Pads its view by the system bars' insets so the content clears the bars it is drawn behind. Built with
 * the case of the merged lambda it stands for; 8 is the only one built.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {

    public final int type;

    public InsetsListener(int type) {
        this.type = type;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // getInsets with WindowInsets.Type needs API 30 or later.
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        // This replaces any padding the view had before, and the insets are returned unconsumed.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
