/*
 * Long-click handler for the overlay. It opens the brightness panel only when the app may write
 * system settings and otherwise requests that permission; the long click is consumed either way.
 */
package app.brightness;

import android.provider.Settings;
import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final BrightnessOverlay owner;

    public LongClickListener(BrightnessOverlay brightnessOverlay) {
        this.owner = brightnessOverlay;
    }

    @Override
    public final boolean onLongClick(View view) {
        BrightnessOverlay brightnessOverlay = this.owner;
        if (!Settings.System.canWrite(brightnessOverlay.service)) {
            brightnessOverlay.requestWriteSettings();
            return true;
        }
        BrightnessOverlay.showPanel(brightnessOverlay);
        return true;
    }
}
