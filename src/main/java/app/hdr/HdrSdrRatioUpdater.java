/*
 * Updates a ratio text on a one-second loop that stops itself once the display reports no ratio.
 * For kinds other than 1 it does nothing at all.
 */
package app.hdr;

import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.ui.tool.HDRFragment;

/**
 * Posted by HDRFragment (kind 1) once its view exists: shows the display's HDR/SDR ratio in the
 * info text and, while the display reports one, shows it again every second (the ratio rises while
 * the HDR image is on screen). HDRFragment.onDestroyView() removes the pending run.
 */
public final class HdrSdrRatioUpdater implements Runnable {
    public final Object target;
    public final int kind;

    public HdrSdrRatioUpdater(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 1) {
            return;
        }
        HDRFragment fragment = (HDRFragment) target;
        // Availability is checked on every run, so the loop ends for good once it turns false;
        // this class never restarts it.
        if (fragment.display.isHdrSdrRatioAvailable()) {
            fragment.infoText.setText(fragment.infoText.getContext().getString(R.string.hdr_sdr_ratio_value,
                    fragment.display.getHdrSdrRatio()));
            // The same instance is posted again, so removing it by reference cancels the loop.
            fragment.handler.postDelayed(this, 1000L);
        } else {
            fragment.infoText.setText(R.string.hdr_sdr_ratio_unavailable);
        }
    }
}
