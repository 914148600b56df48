package app.settings.dialog;

/* Receives which permission to grant manually: 1 refresh rate, 2 brightness, 3 HDR/SDR ratio */
public interface OverlayResultListener {

    /**
     * Each overlay dialog passes its own code from its positive button. Declining sends nothing.
     */
    void notifyResult(int result);
}
