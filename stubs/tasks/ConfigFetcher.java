// Stand-in for the Play-services Task implementation: once complete, hands each queued listener the task, once (startFetch flushes the queue).
package tasks;

import java.util.ArrayList;
import java.util.List;

public final class ConfigFetcher {
    public final List<CompleteListener> listeners = new ArrayList<>();
    private boolean complete;

    public synchronized void complete() {
        complete = true;
        startFetch();
    }

    public synchronized void startFetch() {
        if (!complete) return;
        for (CompleteListener listener : listeners) listener.onComplete(this);
        listeners.clear();
    }
}
