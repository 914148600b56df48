/*
 * Positive-button handler for PersonalizedAdSettingsDialog. It stores the switch state in
 * preferences, logs a confirm event marked "agreed" or "refused", and sets the analytics user
 * property allow_personalized_ads. It then turns analytics collection on or off based on a system
 * setting and shows a snackbar. It reads the switch at click time, not the dialog's
 * checkboxChecked field. It depends on dialog.analytics having been set in the dialog's onCreate.
 */
package app.settings.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.SetCollectionEnabledTask;
import com.google.android.gms.internal.measurement.SetUserPropertyTask;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.material.snackbar.Snackbar;

import widget.SettingSwitch;

public final class PersonalAdsConfirmListener implements DialogInterface.OnClickListener {

    public final PersonalizedAdSettingsDialog dialog;
    public final SharedPreferences prefs;
    /**
     * The same switch instance shown in the dialog, so isChecked reflects the user's latest
     * toggle.
     */
    public final SettingSwitch checkBox;

    public PersonalAdsConfirmListener(final PersonalizedAdSettingsDialog dialog,
                                      final SharedPreferences prefs, final SettingSwitch checkBox) {
        this.dialog = dialog;
        this.prefs = prefs;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(final DialogInterface which, final int whichValue) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putBoolean("PERSONAL_ADS_KEY", checkBox.isChecked())
                .apply();
        final Bundle params = new Bundle();
        params.putString("personal_ads",
                checkBox.isChecked() ? "agreed" : "refused");
        dialog.analytics.logEvent("personal_ads_settings_dialog_confirm", params);

        /* User property "allow_personalized_ads" */
        final FirebaseAnalytics analytics = dialog.analytics;
        // User property values are strings, so the boolean is written as "true" or "false".
        final String allowPersonalized = checkBox.isChecked() ? "true" : "false";
        final MeasurementClient measurement = analytics.a;
        // The property update is handed to the measurement client as a task rather than set
        // directly.
        measurement.runTask(new SetUserPropertyTask(measurement, null, "allow_personalized_ads", allowPersonalized, false, 0));

        final Context context = dialog.requireActivity();
        // Reads a system setting from the device's settings provider.
        final String testLabSetting =
                Settings.System.getString(context.getContentResolver(), "firebase" + ".test.lab");
        // Only the exact value "true" disables collection. An absent setting reads as null, which
        // enables it, and any other value also enables it.
        final Boolean collectionEnabled = !"true".equals(testLabSetting);
        final MeasurementClient collectionMeasurement = dialog.analytics.a;
        collectionMeasurement.runTask(new SetCollectionEnabledTask(collectionMeasurement, collectionEnabled, 0));

        // The snackbar anchors to a view looked up in the host activity, so that view must exist
        // in the current layout.
        final Snackbar snackbar =
                Snackbar.make(
                        dialog.requireActivity().findViewById(2131361986),
                        2132017185);
        // The style is adjusted only when the boolean resource is false, for example in one
        // resource configuration.
        if (! dialog.getResources().getBoolean(2131034119)) {
            snackbar.adjustStyle();
        }
        snackbar.show();
    }
}
