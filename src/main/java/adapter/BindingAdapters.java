/*
 * A static-only holder: bindText copies the given string into the TextView, and nothing can create
 * an instance.
 */
package adapter;

import android.widget.TextView;

/** Binding adapters of the compass layouts. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Shows the compass title. */
    public static void bindText(TextView view, String text) {
        view.setText(text);
    }
}
