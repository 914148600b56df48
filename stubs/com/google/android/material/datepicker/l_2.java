// Stand-in for a Material date-picker class (compile-only).
package com.google.android.material.datepicker;

public class l_2 {
    public void a0() {
    }
}
