// Stand-in for com.google.android.material.shape.CutCornerTreatment (compile-only).
package shape;

public class CutCorner extends com.google.android.material.shape.CornerTreatment {
}
