// Stand-in for the ads library's task that initializes off the calling thread.
package runtime;

import android.content.Context;

public final class BackgroundInitTask implements Runnable {
    private final AdsSettingsManager manager;
    private final Context context;

    /** Kind 0 runs on the background pool, 1 on the sequential pool; both initialize the same way. */
    public BackgroundInitTask(AdsSettingsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeOnCurrentThread(context);
    }
}
