// Stand-in for androidx.core's ViewCompat insets listener setter.
package views;

import android.view.View;

/**
 * Calls the platform setter directly, unlike ViewCompat, which does nothing below API 21.
 */
public final class WindowInsetsSupport {
    private WindowInsetsSupport() {
    }

    public static void setApplyInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
