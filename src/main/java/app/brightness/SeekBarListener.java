/*
 * Seek bar listener that applies brightness while the user drags the bar and manages the panel's
 * auto-hide around that drag.
 */
package app.brightness;

import android.os.Handler;
import android.view.HapticFeedbackConstants;
import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BrightnessOverlay owner;

    public SeekBarListener(BrightnessOverlay brightnessOverlay) {
        this.owner = brightnessOverlay;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls are skipped here; the drag listener, for example, calls
        // setBrightness itself right after setting the progress.
        if (fromUser) {
            BrightnessOverlay.setBrightness(this.owner, progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        seekBar.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        // Dropping all pending handler work stops the auto-hide while the thumb is held.
        this.owner.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        int iProgress = seekBar.getProgress();
        BrightnessOverlay brightnessOverlay = this.owner;
        // The final value is applied once more, and hideTask is posted to run one second after
        // release.
        BrightnessOverlay.setBrightness(brightnessOverlay, iProgress);
        Handler handler = brightnessOverlay.handler;
        handler.removeCallbacksAndMessages(brightnessOverlay.hideTask);
        handler.postDelayed(brightnessOverlay.hideTask, 1000L);
    }
}
