/*
 * Non-cancelable dialog fragment with a switch for personalized ads. The switch starts from the
 * stored preference, or after recreation from the saved instance state. ToggleCheckedListener mode
 * 0 copies each change into checkboxChecked so onSaveInstanceState can keep it across rotation.
 * The positive button goes to PersonalAdsConfirmListener, which saves the switch and updates
 * analytics. The negative button goes to NoOpClickListener, so the stored value stays as it was.
 * The analytics instance is created in onCreate and shared with the confirm listener.
 */
package app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import builder.AlertBuilder;

import com.google.firebase.analytics.FirebaseAnalytics;

import compat.DialogParams;

import fragment.BaseDialogFragment;

import util.BundleHelper;

import widget.SettingSwitch;

public class PersonalizedAdSettingsDialog extends BaseDialogFragment {

    /**
     * Mirrors the switch. It is written from preferences, from the saved state and by
     * ToggleCheckedListener on every toggle.
     */
    public boolean checkboxChecked;

    /**
     * Set in onCreate. PersonalAdsConfirmListener reads it through this dialog when confirming.
     */
    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(requireActivity());
    }

    @Override
    public final void onStart() {
        /* Flags the lifecycle callback as completed */
        called = true;
        final Bundle params = BundleHelper.bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME, "PersonalizedAdSettingsDialog",
                FirebaseAnalytics.Param.SCREEN_CLASS, "PersonalizedAdSettingsDialog");
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves the live switch state so a rotation restores an unconfirmed toggle instead of the
        // stored preference.
        outState.putBoolean("checkbox_checked", checkboxChecked);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertBuilder personalizedAdDialog = new AlertBuilder(requireContext(), 2132083396);
        final View personalizedSettingsDialogView =
                requireActivity().getLayoutInflater().inflate(2131558541, null);
        final SettingSwitch personalizedAdCheckbox = (SettingSwitch) personalizedSettingsDialogView
                .findViewById(2131362019);
        // packageName + "_preferences" is the same file PreferenceManager uses as its default
        // preferences, so other screens read the same key.
        final SharedPreferences prefs = requireActivity()
                .getSharedPreferences(requireActivity().getPackageName() + "_preferences",
                        Context.MODE_PRIVATE);

        // Starts from the stored choice, false when never set, so an untouched switch is saved
        // as shown. A saved instance state below overrides it.
        checkboxChecked = prefs.getBoolean("PERSONAL_ADS_KEY", false);
        personalizedAdCheckbox.setChecked(checkboxChecked);
        // The listener is attached after the first setChecked. The later restore at 516 does go
        // through it, and sets the same value.
        personalizedAdCheckbox
                .setOnCheckedChangeListener(new ToggleCheckedListener(this, 0));

        /* Personalized settings dialog prompt */
        final DialogParams params = personalizedAdDialog.params;
        params.view = personalizedSettingsDialogView;
        params.iconId = 2131230974;
        params.title = getString(2132017179);
        params.negativeText = getString(2132017187);
        params.negativeListener = new NoOpClickListener(1);
        params.positiveText = getString(2132017189);
        // The listener gets the switch itself, so the confirmed value is whatever is shown when
        // the user taps.
        params.positiveListener = new PersonalAdsConfirmListener(this, prefs, personalizedAdCheckbox);
        // Back presses and outside taps do not dismiss the dialog, so the user must pick a button.
        params.cancelable = false;

        /* Rotation support */
        if (savedInstanceState != null) {
            // Falls back to false if the key is absent. The saved state takes precedence over the
            // preference read above.
            checkboxChecked = savedInstanceState.getBoolean("checkbox_checked", false);
            personalizedAdCheckbox.setChecked(checkboxChecked);
        }

        return personalizedAdDialog.create();
    }
}
