// Stand-in for androidx.window.layout.WindowInfoTracker: every listener gets the window's layout with no fold; a test feeds another layout with push().
package windowinfo;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import callback.ValueConsumer;
import window.LayoutInfo;

public final class InfoTrackerFactory {
    /**
     * Shared by every instance, so all listeners get each push; the library tracks each window
     * separately.
     */
    static final Map<ValueConsumer, Executor> listeners = new LinkedHashMap<>();

    public static InfoTrackerFactory forActivity(Context context) {
        return new InfoTrackerFactory();
    }

    /** Hands info to every registered listener, through its executor. */
    public static void push(LayoutInfo info) {
        for (Map.Entry<ValueConsumer, Executor> entry : new ArrayList<>(listeners.entrySet())) {
            entry.getValue().execute(() -> entry.getKey().accept(info));
        }
    }

    public void add(Executor executor, ValueConsumer consumer) {
        listeners.put(consumer, executor);
        executor.execute(() -> consumer.accept(new LayoutInfo(new ArrayList())));
    }

    public void remove(ValueConsumer consumer) {
        listeners.remove(consumer);
    }
}
