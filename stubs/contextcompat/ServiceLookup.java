// Stand-in for androidx.core's ContextCompat.getSystemService.
package contextcompat;

import android.content.Context;

public final class ServiceLookup {
    private ServiceLookup() {
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
