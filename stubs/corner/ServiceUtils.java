// Stand-in for com.google.android.material.shape.CornerTreatment (compile-only).
package corner;

public class ServiceUtils {
}
