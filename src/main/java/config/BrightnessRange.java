/*
 * Holds the slider maximum as a mutable static int that the whole process shares.
 */
package config;

/**
 * Maximum of the floating brightness slider. BrightnessOverlay.getMaxBrightness writes it before
 * any reader uses it; 255 is the platform's usual maximum.
 */
public final class BrightnessRange {

    public static int maxLevel = 255;

    private BrightnessRange() {
    }
}
