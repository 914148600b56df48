// Stand-in for the Mobile Ads SDK's background executors.
package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
    public static final Executor secondary = background;
}
