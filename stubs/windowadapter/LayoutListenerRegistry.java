// Stand-in for androidx.window.java.layout.WindowInfoTrackerCallbackAdapter: window-layout listeners with an executor.
package windowadapter;

import android.app.Activity;

import java.util.concurrent.Executor;

import callback.ValueConsumer;
import windowinfo.InfoTrackerFactory;

public final class LayoutListenerRegistry {
    public final InfoTrackerFactory tracker;

    public LayoutListenerRegistry(InfoTrackerFactory tracker) {
        this.tracker = tracker;
    }

    /**
     * The activity is ignored; the library follows that activity's window.
     */
    public void addListener(Activity activity, Executor executor, ValueConsumer consumer) {
        tracker.add(executor, consumer);
    }

    public void removeListener(ValueConsumer consumer) {
        tracker.remove(consumer);
    }
}
