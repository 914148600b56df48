// Stand-in for the direct Executor handed to StatusBarManager.requestAddTileService: runs each task at once.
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
