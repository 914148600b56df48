// Stand-in for Firebase measurement's service (compile-only: a ScreenEventReceiver branch that nothing registers).
package measurement;

public class MeasurementService {
    public RuntimeContext runtimeContext;
    public Config config;
    public TaskQueue taskQueue;

    public static void ensureInitialized(Object part) {
    }

    public static class Config {
        public boolean isEnabled(Object key, Object flag) {
            return false;
        }
    }
}
