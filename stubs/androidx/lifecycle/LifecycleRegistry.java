// Stand-in for androidx.lifecycle's LifecycleRegistry: an owner's state, told to each observer, event by event, as it
// moves.
package androidx.lifecycle;

import java.util.ArrayList;

public final class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;
    private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Adds an observer and tells it at once of each event up to the current state. */
    @Override
    public void addObserver(LifecycleObserver observer) {
        // Only a LifecycleEventObserver is accepted and any other observer throws
        // ClassCastException here, whereas the library adapts any LifecycleObserver.
        LifecycleEventObserver eventObserver = (LifecycleEventObserver) observer;
        observers.add(eventObserver);
        for (State at = State.INITIALIZED; at.compareTo(state) < 0; ) {
            Event event = Event.upFrom(at);
            at = event.getTargetState();
            eventObserver.onStateChanged(owner, event);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /** Moves to the given state one event at a time; a destroyed lifecycle lets its observers go. */
    public void setCurrentState(State next) {
        while (state != next) {
            Event event = state.compareTo(next) < 0 ? Event.upFrom(state) : Event.downFrom(state);
            if (event == null) {
                // Nothing was created yet, so there is nothing to tell.
                state = next;
                break;
            }
            state = event.getTargetState();
            for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
                observer.onStateChanged(owner, event);
            }
        }
        if (state == State.DESTROYED) {
            observers.clear();
        }
    }
}
