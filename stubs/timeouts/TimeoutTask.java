// Stand-in for androidx.core's LocationManagerCompat timeout: ends a one-shot request with no fix.
package timeouts;

import locationcompat.CurrentLocationListener;

public final class TimeoutTask implements Runnable {
    public final CurrentLocationListener listener;
    /** Which task this is; 2, the location timeout, is the only one made. */
    public final int type;

    public TimeoutTask(CurrentLocationListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void run() {
        listener.timeoutRunnable = null;
        listener.deliver(null);
    }
}
