// Stand-in for com.google.android.material.shape.CornerTreatment (compile-only).
package com.google.android.material.shape;

public class CornerTreatment {
}
