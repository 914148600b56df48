// Stand-in for androidx.cardview.widget.CardView's CardViewDelegate: w = the card, v_3 = its background, x = set shadow padding.
package com.google.android.gms.internal.measurement;

import android.view.View;

public final class R1_2 {
    public final Object w;
    public Object v_3;

    public R1_2(View card) {
        w = card;
        v_3 = card.getBackground();
    }

    public void x(int left, int top, int right, int bottom) {
        ((View) w).setPadding(left, top, right, bottom);
    }
}
