// Stand-in for androidx.databinding.adapters.ViewBindingAdapter: android:background binding.
package a;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class a_2 {
    public static void N(View view, Drawable background) {
        view.setBackground(background);
    }
}
