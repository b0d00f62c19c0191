// Stand-in for androidx.lifecycle's LifecycleOwner.
package androidx.lifecycle;

public interface LifecycleOwner {
    u_2 f();
}
