/*
 * Builds a device label from Build fields and the global device-name setting, and passes
 * NavController lookups through to helper.AppInfoHelper.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.navigation.NavController;

/**
 * App-wide lookups used by the pages: the device's name and the NavController.
 */
public final class AppInfoHelper {

    private AppInfoHelper() {
    }

    /**
     * The name the user gave the device (else maker and model); with detailed, maker, model and
     * device code name, e.g. "Google Pixel 7 (panther)".
     */
    public static String getDeviceInfo(Context context, boolean detailed) {
        // When the model already begins with the maker, it is used alone, so the maker is never
        // printed twice; otherwise the maker and a space are put in front.
        String model = Build.MODEL.startsWith(Build.MANUFACTURER) ? Build.MODEL : Build.MANUFACTURER + " " + Build.MODEL;
        // The detailed form never reads the user-given name.
        if (detailed) {
            return model + " (" + Build.DEVICE + ")";
        }
        String name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        // An unset or empty setting falls back to the maker-and-model string.
        return name != null && !name.isEmpty() ? name : model;
    }

    /** The activity's NavController (the nav host fragment's). */
    public static NavController findNavController(Activity activity) {
        // This delegates to the same-named class in package helper.
        return helper.AppInfoHelper.getNavController(activity);
    }
}
