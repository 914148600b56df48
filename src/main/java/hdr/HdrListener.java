/*
 * Receives a Display each time the platform reports a new HDR/SDR ratio, and updates the service's
 * overlay text view from it.
 */
package hdr;

import android.graphics.Color;
import android.view.Display;

import com.privinix.tools.display.service.HdrOverlayService;

import java.util.Locale;
import java.util.function.Consumer;

/**
 * HDR/SDR ratio listener of HdrOverlayService: writes each new ratio into the overlay text, in the
 * same "1.00" form the service starts with, red while the display shows SDR and green above it.
 */
public final class HdrListener implements Consumer<Display> {
    public final HdrOverlayService service;

    public HdrListener(HdrOverlayService service) {
        this.service = service;
    }

    @Override
    public final void accept(Display display) {
        // While the service has no text view, the update is dropped and no text is shown for that
        // ratio.
        if (service.textView == null) {
            return;
        }
        float ratio = display.getHdrSdrRatio();
        service.textView.setText(String.format(Locale.US, "%.2f", ratio));
        // A ratio of exactly 1.0 counts as SDR: 1.00 turns red, while 1.25 turns green.
        service.textView.setTextColor(ratio > 1.0f ? Color.GREEN : Color.RED);
    }
}
