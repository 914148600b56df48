// Stand-in for Firebase measurement's log holder (compile-only: a ScreenEventReceiver branch that nothing registers).
package measurement;

public class RuntimeContext {
    public Log warnLog;
    public Log verboseLog;

    public static class Log {
        public void log(String message) {
        }
    }
}
