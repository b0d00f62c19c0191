// Stand-in for androidx.core.view's MenuHostHelper lifecycle container: a lifecycle and the observer added to it.
package menus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class LifecycleBinding {
    public final Lifecycle lifecycle;
    public LifecycleObserver observer;

    public LifecycleBinding(Lifecycle lifecycle, LifecycleObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        lifecycle.addObserver(observer);
    }
}
