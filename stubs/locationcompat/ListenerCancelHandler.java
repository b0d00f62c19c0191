// Stand-in for androidx.core's LocationManagerCompat cancel hook: cancelling the signal stops the listener.
package locationcompat;

import android.os.CancellationSignal;

public final class ListenerCancelHandler implements CancellationSignal.OnCancelListener {
    public final CurrentLocationListener listener;

    public ListenerCancelHandler(CurrentLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel() {
        listener.cancel();
    }
}
