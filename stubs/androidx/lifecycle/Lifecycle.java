// Stand-in for androidx.lifecycle's Lifecycle (registry): an owner's state, told to each observer as it moves.
package androidx.lifecycle;

import java.util.ArrayList;

public final class Lifecycle {
    public static final int DESTROYED = 0;
    public static final int INITIALIZED = 1;
    public static final int CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    public int state = INITIALIZED;
    private final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    /** Adds an observer and tells it the current state at once. */
    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
        observer.onStateChanged(state);
    }

    /** Removes an observer. */
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public void moveTo(int newState) {
        if (newState == state) {
            return;
        }
        state = newState;
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(newState);
        }
        if (newState == DESTROYED) {
            observers.clear();
        }
    }
}
