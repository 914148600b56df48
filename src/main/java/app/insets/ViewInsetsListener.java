/*
 * Pads the footer of the multitouch screen by the window insets, so its hint clears the system
 * bars and the cutout. On every inset pass the listener casts the target it keeps as an Object to
 * MultitouchFragment, reads the combined insets and pads the footer from them. A target of any
 * other type throws ClassCastException.
 */
package app.insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.privinix.tools.display.activity.ui.tool.MultitouchFragment;

/**
 * Insets listener of the multitouch screen (kind 9): the touch area stays edge to edge, so only its
 * footer hint is padded clear of the system bars and the cutout.
 */
public final class ViewInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public ViewInsetsListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // 135 = system bars plus display cutout. The footer is looked up after this listener is
        // attached, but insets arrive only once the view is attached, so it is set by then.
        View footer = ((MultitouchFragment) target).footer;
        Insets in = insets.a.f(135);
        // The top padding is kept. in.a, in.c and in.d replace the left, right and bottom padding,
        // so repeated inset passes never add up.
        footer.setPadding(in.a, footer.getPaddingTop(), in.c, in.d);
        // Returned unconsumed, like every other insets listener of the app.
        return insets;
    }
}
