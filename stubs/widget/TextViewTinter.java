// Stand-in for androidx.core's TextViewCompat.setCompoundDrawableTintList.
package widget;

import android.content.res.ColorStateList;
import android.widget.TextView;

/**
 * Calls the platform method directly, without TextViewCompat's fallback below API 24.
 */
public final class TextViewTinter {
    private TextViewTinter() {
    }

    public static void setDrawableTint(TextView view, ColorStateList tint) {
        view.setCompoundDrawableTintList(tint);
    }
}
