// Stand-in for androidx.core.os.ExecutorCompat.HandlerExecutor: posts each task to the handler.
package concurrent;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    final Handler handler;

    public HandlerExecutor(Handler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        if (!handler.post(task)) throw new RejectedExecutionException(handler + " is shutting down");
    }
}
