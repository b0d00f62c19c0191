// Stand-in for androidx.core's ContextCompat/ActivityCompat permission checks.
package compat;

import android.app.Activity;
import android.content.Context;

public final class PermissionCompat {
    private PermissionCompat() {
    }

    /** 0 when granted, -1 when denied. */
    public static int checkPermission(Context context, String permission) {
        // Calls Context.checkSelfPermission directly, so it needs API 23, while ContextCompat also
        // works below it.
        return context.checkSelfPermission(permission);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
