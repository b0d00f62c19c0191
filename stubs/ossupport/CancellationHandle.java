// Stand-in for androidx.core's CancellationSignal: cancels the platform signal made for it.
package ossupport;

import android.os.CancellationSignal;

public final class CancellationHandle {
    public CancellationSignal platformSignal;
    public boolean canceled;

    /**
     * This calls no cancel listener, unlike androidx, which also runs a set one.
     */
    public void cancel() {
        CancellationSignal signal;
        synchronized (this) {
            if (canceled) {
                return;
            }
            canceled = true;
            signal = platformSignal;
        }
        if (signal != null) {
            signal.cancel();
        }
    }
}
