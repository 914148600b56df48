// Stand-in for the library's direct-executor lambda group used with StatusBarManager (kind 1): runs each task at once.
package executors;

import java.util.concurrent.Executor;

public final class SimpleExecutor implements Executor {
    public SimpleExecutor(int kind) {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
