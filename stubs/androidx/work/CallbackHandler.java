// Stand-in for WorkManager's runnable scheduler, which runs delayed callbacks.
package androidx.work;

public interface CallbackHandler {
}
