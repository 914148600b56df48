package app.display.handlers;

import com.google.android.material.slider.Slider;
import com.privinix.tools.display.activity.ui.tool.TextScalerFragment;

/**
 * Touch listener of the text scaler's slider: the scale is applied when the slider is released,
 * not on every step of a drag.
 */
public final class TextScalerHolder implements Slider.OnSliderTouchListener {

    public final TextScalerFragment fragment;

    public TextScalerHolder(TextScalerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        // The slider works in percent minus 25, so position 75 applies a scale of 1.0.
        TextScalerFragment.requestScaleChange(fragment, ((int) slider.getValue() + 25) / 100f);
    }
}
