/*
 * Handles the text scaler's buttons, chosen by action. Action 0 dismisses the fragment, 1 and 2
 * step the scale down or up by 0.05 within the fragment's min and max, and any other value resets
 * to 1.0. Each scale change goes through TextScalerFragment.requestScaleChange and is then logged
 * to analytics. The log records the size as a whole percentage, together with which button caused
 * it.
 */
package app.display.handlers;

import android.os.Bundle;
import android.view.View;

import com.privinix.tools.display.activity.ui.tool.TextScalerFragment;

public final class TextScalerClickListener implements View.OnClickListener {

    public final int action;
    public final TextScalerFragment fragment;

    public TextScalerClickListener(TextScalerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {

            case 0:
                fragment.dismissInternal(false, false);
                break;

            case 1: {
                TextScalerFragment f = fragment;
                // The step is clamped to the fragment's bounds. For example, with minScale 0.8 and
                // currentScale 0.82, the new value 0.77 is raised to 0.8.
                float next = f.currentScale - 0.05f;
                if (next <= f.minScale) {
                    next = f.minScale;
                } else if (next >= f.maxScale) {
                    next = f.maxScale;
                }

                TextScalerFragment.requestScaleChange(f, next);
                Bundle b = new Bundle();
                // The size is read from currentScale after the request and rounded to the nearest
                // percent. For example, 1.05 * 100 + 0.5 truncates to 105.
                b.putInt("size", (int) (f.currentScale * 100.0f + 0.5));
                b.putString("approach", "button_minus");
                f.analytics.logEvent("text_scaler_size_click", b);
                break;
            }

            case 2: {
                TextScalerFragment f_ = fragment;
                // Same clamp as the minus button. For example, with maxScale 1.3 and currentScale
                // 1.28, the new value 1.33 is lowered to 1.3.
                float next = f_.currentScale + 0.05f;
                if (next <= f_.minScale) {
                    next = f_.minScale;
                } else if (next >= f_.maxScale) {
                    next = f_.maxScale;
                }

                TextScalerFragment.requestScaleChange(f_, next);
                Bundle b_pos = new Bundle();
                b_pos.putInt("size", (int) (f_.currentScale * 100.0f + 0.5));
                b_pos.putString("approach", "button_plus");
                f_.analytics.logEvent("text_scaler_size_click", b_pos);
                break;
            }

            default: {
                TextScalerFragment f3 = fragment;
                // The reset is not clamped, and the logged size is the fixed value 100 rather than
                // one read back from the fragment.
                TextScalerFragment.requestScaleChange(f3, 1.0f);
                Bundle b3 = new Bundle();
                b3.putInt("size", 100);
                b3.putString("approach", "reset");
                f3.analytics.logEvent("text_scaler_size_click", b3);
                break;
            }
        }

    }
}
