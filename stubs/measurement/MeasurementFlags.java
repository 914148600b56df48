// Stand-in for Firebase measurement's feature flags (compile-only: a ScreenEventReceiver branch that nothing registers).
package measurement;

public class MeasurementFlags {
    public static Object TRIGGERS_AVAILABLE;
    public static Object BATCHES_AVAILABLE;
}
