// Stand-in for androidx.activity's EdgeToEdge: lets the activity draw behind transparent system bars.
package androidx.activity;

import android.graphics.Color;
import android.view.Window;

public final class p_2 {
    private p_2() {
    }

    public static void a(ComponentActivity activity) {
        Window window = activity.getWindow();
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
