// Stand-in for WorkManager's Logger (compile-only: a ScreenEventReceiver branch that nothing registers).
package androidx.work;

public class Logger {
    public static Logger get() {
        return new Logger();
    }

    public void debug(String tag, String message) {
    }
}
