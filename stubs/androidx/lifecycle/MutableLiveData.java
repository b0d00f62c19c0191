// Stand-in for androidx.lifecycle's MutableLiveData: a value whose observers hear of each change while their owner is
// started, and are dropped when it is destroyed.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public class MutableLiveData {
    private Object value;
    private int version = -1;
    private final Map<Observer, Registration> registrations = new LinkedHashMap<>();

    public MutableLiveData() {
    }

    public MutableLiveData(Object value) {
        this.value = value;
        this.version = 0;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        version++;
        // Unlike the library, setValue does not check that it runs on the main thread.
        for (Registration registration : registrations.values().toArray(new Registration[0])) {
            registration.deliver();
        }
    }

    public void observe(LifecycleOwner owner, Observer observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        // A repeated observer is ignored whatever its owner, whereas the library throws
        // IllegalArgumentException when it comes with a different owner.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED || registrations.containsKey(observer)) {
            return;
        }
        Registration registration = new Registration(lifecycle, observer);
        registrations.put(observer, registration);
        lifecycle.addObserver(registration);
    }

    public void removeObserver(Observer observer) {
        Registration registration = registrations.remove(observer);
        if (registration != null) {
            registration.lifecycle.removeObserver(registration);
        }
    }

    private final class Registration implements LifecycleEventObserver {
        final Lifecycle lifecycle;
        final Observer observer;
        int lastVersion = -1;

        Registration(Lifecycle lifecycle, Observer observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeObserver(observer);
            } else {
                deliver();
            }
        }

        void deliver() {
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED) && lastVersion < version) {
                lastVersion = version;
                observer.onChanged(value);
            }
        }
    }
}
