// Stand-in for Material Components' MaterialColors.getColor: a theme colour attribute resolved for a view.
package color;

import android.util.TypedValue;
import android.view.View;

public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(View view, int colorAttr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(colorAttr, value, true)) {
            throw new IllegalArgumentException("The theme has no value for attribute " + colorAttr);
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }
}
