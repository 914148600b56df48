// Stand-in for com.google.android.material.shape.RoundedCornerTreatment (compile-only).
package shape;

public class RoundCorner extends com.google.android.material.shape.CornerTreatment {
}
