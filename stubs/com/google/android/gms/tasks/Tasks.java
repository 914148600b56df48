// Stand-in for com.google.android.gms.tasks.Tasks: call runs the callable on the executor and then completes the returned task.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.ConfigFetcher;

public final class Tasks {
    public static ConfigFetcher call(Executor executor, Callable<?> callable) {
        ConfigFetcher task = new ConfigFetcher();
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception e) {
                // Throws on the executor; the library instead fails the returned task.
                throw new RuntimeException(e);
            }
            task.complete();
        });
        return task;
    }
}
