// Stand-in for WorkManager's runnable scheduler, which runs delayed callbacks.
package A;

public interface CallbackHandler {
}
