// Stand-in for WorkManager's scheduler of work specs.
package app.scheduling;

public interface WorkScheduler {
}
