/*
 * Runnable that triggers one of two BrightnessOverlay actions by mode: mode 0 calls showFade, and
 * every other mode calls syncSeekBar.
 */
package app.brightness;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final BrightnessOverlay owner;

    public ActionRunnable(BrightnessOverlay brightnessOverlay, int mode) {
        this.mode = mode;
        this.owner = brightnessOverlay;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.showFade();
                break;
            default:
                this.owner.syncSeekBar();
                break;
        }
    }
}
