// Stand-in for androidx.lifecycle's Observer.
package androidx.lifecycle;

public interface A_2 {
    void b(Object value);
}
