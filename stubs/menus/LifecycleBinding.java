// Stand-in for androidx.core.view's MenuHostHelper lifecycle container: a lifecycle and the observer added to it.
package menus;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.u_2;

public final class LifecycleBinding {
    public final u_2 lifecycle;
    public LifecycleObserver observer;

    public LifecycleBinding(u_2 lifecycle, LifecycleObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        lifecycle.a(observer);
    }
}
