// Stand-in for a direct Executor (the window-layout listeners' executor): runs each task at once on the caller's thread.
package executor;

import java.util.concurrent.Executor;

public final class CallbackExecutor implements Executor {
    public CallbackExecutor(int kind) {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
