// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics: nothing is sent; recorded exceptions are printed.
package log;

public final class CrashLogger {
    private static final CrashLogger INSTANCE = new CrashLogger();

    public static CrashLogger getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable t) {
        t.printStackTrace();
    }
}
