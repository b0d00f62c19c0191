// Stand-in for androidx.core's ContextCompat API 28 calls.
package contextcompat;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextApi28 {
    private ContextApi28() {
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
