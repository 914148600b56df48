// Stand-in for com.google.android.gms.tasks.Tasks: call runs the callable on the executor and then completes the returned task.
package android.support.v4.media.session;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.ConfigFetcher;

public final class TaskCalls {
    public static ConfigFetcher call(Executor executor, Callable<?> callable) {
        ConfigFetcher task = new ConfigFetcher();
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            task.complete();
        });
        return task;
    }
}
