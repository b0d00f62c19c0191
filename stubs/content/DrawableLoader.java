// Stand-in for androidx.appcompat's AppCompatResources.getDrawable.
package content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        // Unlike AppCompatResources, this applies no AppCompat vector or tint handling.
        return context.getDrawable(resId);
    }
}
