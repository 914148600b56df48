// Stand-in for the Play-services completion-listener wrapper: runs the listener on its executor.
package tasks;

import java.util.concurrent.Executor;
import com.google.android.gms.tasks.OnCompleteListener;

public final class CompleteListener {
    private final Executor executor;
    private final OnCompleteListener listener;

    public CompleteListener(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(ConfigFetcher task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
