/*
 * Two slider callbacks for the HDR/SDR ratio overlay share this class: kind 0 handles the text
 * size and any other kind handles the opacity. Both react only to changes made by the user. Each
 * writes the new value to the view model's LiveData and persists it in default shared preferences.
 * It then pushes the value to the overlay, through a service intent for size and through
 * updateHdrStyle for opacity, and logs an analytics event.
 */
package app.display.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;

import com.privinix.tools.display.activity.ui.tool.HdrSdrRatioFragment;
import com.privinix.tools.display.service.HdrOverlayService;
import slider.SliderBase;
import slider.SliderCallback;

public final class HdrSliderListener implements SliderCallback {
    public final int kind;
    /**
     * Supplies the view model and analytics instance used by both branches.
     */
    public final HdrSdrRatioFragment fragment;

    public HdrSliderListener(HdrSdrRatioFragment hdrSdrRatioFragment, int i) {
        this.kind = i;
        this.fragment = hdrSdrRatioFragment;
    }

    @Override
    public void onSliderChange(SliderBase slider, float value, boolean fromUser) {
        switch (this.kind) {
            case 0:
                // Changes not made by the user are ignored, so setting the slider from code does
                // not re-save, re-send or re-log the value.
                if (fromUser) {
                    HdrSdrRatioFragment hdrSdrRatioFragment = this.fragment;
                    OverlayViewModel overlayViewModel = hdrSdrRatioFragment.viewModel;
                    // The float is truncated toward zero, so 14.7 becomes 14 in LiveData,
                    // preferences, the intent and the event alike.
                    int i = (int) value;
                    Integer num = i;
                    overlayViewModel.hdrFontSize.setValue(num);
                    PreferenceManager.getDefaultSharedPreferences(overlayViewModel.getApplication()).edit().putInt("HDR_SDR_RATIO_FONT_SIZE_KEY", i).apply();
                    Context applicationContext = overlayViewModel.getApplication().getApplicationContext();
                    // The overlay service is told of the new size by an intent with its own action
                    // and a float extra, started through startService.
                    Intent intent = new Intent(applicationContext, HdrOverlayService.class);
                    intent.setAction("com.privinix.tools.display.HDR_UPDATE_TEXT_SIZE");
                    intent.putExtra("extra_text_size", (float) i);
                    applicationContext.startService(intent);
                    Bundle bundle = new Bundle();
                    bundle.putInt("size", i);
                    hdrSdrRatioFragment.analytics.logEvent("hdr_sdr_size_click", bundle);
                }
                return;
            default:
                if (fromUser) {
                    HdrSdrRatioFragment hdrSdrRatioFragment1 = this.fragment;
                    OverlayViewModel overlayViewModel2 = hdrSdrRatioFragment1.viewModel;
                    int opacity = (int) value;
                    Integer opacityValue = opacity;
                    overlayViewModel2.hdrOpacity.setValue(opacityValue);
                    PreferenceManager.getDefaultSharedPreferences(overlayViewModel2.getApplication()).edit().putInt("HDR_SDR_RATIO_OPACITY_KEY", opacity).apply();
                    // The slider's percentage becomes an alpha fraction: 80 gives 0.8.
                    float alpha = ((float) opacity) / 100.0f;
                    MutableLiveData horizontalData = overlayViewModel2.hdrHorizontalGravity;
                    // With no stored value, horizontal gravity falls back to 8388613 (end) and
                    // vertical to 48 (top).
                    int horizontalGravity = horizontalData.getValue() != null ? ((Integer) horizontalData.getValue()).intValue() : 8388613;
                    MutableLiveData verticalData = overlayViewModel2.hdrVerticalGravity;
                    int verticalGravity = verticalData.getValue() != null ? ((Integer) verticalData.getValue()).intValue() : 48;
                    MutableLiveData fontData = overlayViewModel2.hdrFont;
                    // All four style values are passed together with the font defaulting to 0, so
                    // an opacity change keeps the current position and font.
                    overlayViewModel2.updateHdrStyle(alpha, horizontalGravity, verticalGravity, fontData.getValue() != null ? ((Integer) fontData.getValue()).intValue() : 0);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("opacity", opacity);
                    hdrSdrRatioFragment1.analytics.logEvent("hdr_sdr_opacity_click", bundle2);
                }
                return;
        }
    }
}
