// Stand-in for androidx.core's executor that runs tasks on a handler's thread.
package ossupport;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainHandlerExecutor implements Executor {
    public final Handler handler;
    /** Which executor this is; 0, the main thread's, is the only one made. */
    public final int type;

    public MainHandlerExecutor(Handler handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    @Override
    public void execute(Runnable task) {
        // This stub has no null check on the task, while androidx throws for null.
        if (!handler.post(task)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
