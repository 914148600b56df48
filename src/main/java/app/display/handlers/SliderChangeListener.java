/*
 * Slider callbacks for two tool fragments are chosen by kind: kind 0 sets the FPS overlay's text
 * size, kind 1 its opacity, and any other kind updates a text-scaling screen's percent label. Each
 * branch acts only when the user moved the slider. The FPS branches update LiveData, the shared
 * OverlayController state and shared preferences, then log an analytics event.
 */
package app.display.handlers;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.privinix.tools.display.activity.ui.tool.FpsFragment;
import com.privinix.tools.display.activity.ui.tool.TextScalerFragment;
import overlay.OverlayController;
import overlay.OverlayState;
import slider.SliderBase;
import slider.SliderCallback;

public final class SliderChangeListener implements SliderCallback {
    public final int kind;
    /**
     * Typed as the common base and cast to FpsFragment or TextScalerFragment depending on kind.
     */
    public final ToolBaseFragment owner;

    public SliderChangeListener(ToolBaseFragment obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public void onSliderChange(SliderBase slider, float value, boolean fromUser) {
        switch (this.kind) {
            case 0:
                if (fromUser) {
                    FpsFragment fpsFragment = (FpsFragment) owner;
                    OverlayViewModel overlayViewModel = fpsFragment.viewModel;
                    int i = (int) value;
                    Integer num = i;
                    overlayViewModel.fpsFontSize.setValue(num);
                    OverlayState overlayState = OverlayController.state;
                    // The size is kept in shared state even with no overlay view; the label and
                    // value views are resized only while one exists.
                    overlayState.textSize = i;
                    if (overlayState.overlayView != null) {
                        overlayState.labelView.setTextSize(i);
                        // Reads back the value just stored, so both views get the same size.
                        overlayState.valueView.setTextSize(overlayState.textSize);
                    }
                    PreferenceManager.getDefaultSharedPreferences(overlayViewModel.getApplication()).edit().putInt("FPS_FONT_SIZE_KEY", i).apply();
                    Bundle bundle = new Bundle();
                    bundle.putInt("size", i);
                    fpsFragment.analytics.logEvent("refresh_rate_size_click", bundle);
                }
                return;
            case 1:
                if (fromUser) {
                    FpsFragment fpsFragment = (FpsFragment) owner;
                    OverlayViewModel overlayViewModel2 = fpsFragment.viewModel;
                    int opacity = (int) value;
                    Integer opacityValue = opacity;
                    overlayViewModel2.fpsOpacity.setValue(opacityValue);
                    // The overlay receives a fraction, so a slider value of 50 gives alpha 0.5.
                    OverlayController.setAlpha(((float) opacity) / 100.0f);
                    PreferenceManager.getDefaultSharedPreferences(overlayViewModel2.getApplication()).edit().putInt("FPS_OPACITY_KEY", opacity).apply();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("opacity", opacity);
                    fpsFragment.analytics.logEvent("refresh_rate_opacity_click", bundle2);
                }
                return;
            default:
                // A slider value of 75 shows "100%"; this branch only updates the label and saves
                // nothing.
                if (fromUser) {
                    // the slider starts at 25 %
                    ((TextScalerFragment) owner).valueText.setText((((int) value) + 25) + "%");
                    return;
                }
        }
    }
}
