// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics: nothing is sent; recorded exceptions are printed and kept in memory (recorded).
package log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CrashLogger {
    private static final CrashLogger INSTANCE = new CrashLogger();
    public final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());

    public static CrashLogger getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable t) {
        recorded.add(t);
        t.printStackTrace();
    }
}
