// Stand-in for com.google.android.material.datepicker.MaterialCalendar (compile-only).
package com.google.android.material.datepicker;

public class k_2 {
    public int s0;

    public void W(int selectorMode) {
        s0 = selectorMode;
    }
}
