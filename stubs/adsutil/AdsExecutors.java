// Stand-in for the ads library's executors.
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor backgroundPool = Executors.newCachedThreadPool();
    public static final Executor sequentialPool = Executors.newSingleThreadExecutor();

    private AdsExecutors() {
    }
}
