/*
 * Holds a WorkScheduler, a CallbackHandler and a pending map that starts empty, plus a log tag
 * made from a fixed name.
 */
package app.scheduling;

import androidx.work.CallbackHandler;
import androidx.work.LogFactory;

import java.util.HashMap;

/** Tracks delayed work. */
public final class DelayedWorkTracker {
    public static final String TAG = LogFactory.createTag("DelayedWorkTracker");
    public final WorkScheduler scheduler;
    public final CallbackHandler callback;
    /**
     * Raw HashMap with no key or value types.
     */
    public final HashMap pending;

    public DelayedWorkTracker(WorkScheduler scheduler, CallbackHandler callback) {
        this.scheduler = scheduler;
        this.callback = callback;
        this.pending = new HashMap();
    }
}
