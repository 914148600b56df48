/*
 * Shows and changes the system "font_scale" setting through a slider, a percent label and minus,
 * plus and reset buttons. refreshScale is the single path from the stored setting to the widgets:
 * it reads the value, may widen the slider range and sets the label and button states. onResume
 * calls it so that changes made elsewhere appear. Changes go through requestScaleChange, which
 * writes with saveFontScale only when the app may write system settings and otherwise opens a
 * permission dialog. onActivityResult with request code 3 reports the permission outcome and, if
 * granted, applies the scale held by the slider.
 */
package com.privinix.tools.display.activity.ui.tool;

import app.display.handlers.SliderChangeListener;
import app.display.handlers.TextScalerClickListener;
import app.display.handlers.TextScalerHolder;
import app.display.handlers.ToolBaseFragment;

import app.settings.dialog.ScalerWriteSettingsPermissionDialog;

import app.insets.InsetsPaddingListener;

import builder.AlertBuilder;

import viewcompat.ViewCompat;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.slider.Slider;

import com.privinix.tools.display.R;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

import fragment.BaseDialogFragment;

public class TextScalerFragment extends ToolBaseFragment {

    // WIDGETS
    public NestedScrollView scrollView;
    public Slider slider;
    public TextView valueText;
    public Button increaseButton;
    public Button decreaseButton;
    public Button resetButton;

    // VALUE
    public final float minScale = 0.25f;
    /**
     * Scales are fractions of the default size, where 1.0 is 100%. refreshScale can raise maxScale
     * but never lowers it.
     */
    public float maxScale = 2.5f;
    public float currentScale = 1.0f;

    // Asks for the write-settings permission first, otherwise applies the scale directly
    public static void requestScaleChange(TextScalerFragment fragment, float value) {
        // Without permission the value is not applied here and the dialog gets only the fragment.
        // The request code 3 branch of onActivityResult later rebuilds a scale from the slider
        // position.
        if (!Settings.System.canWrite(fragment.requireContext())) {
            ScalerWriteSettingsPermissionDialog permissionDialog = new ScalerWriteSettingsPermissionDialog();
            permissionDialog.fragment = fragment;
            permissionDialog.show(fragment.getChildFragmentManager(), "TextScalerWriteSettingsPermissionDialog");
        } else {
            fragment.saveFontScale(value);
            // Re-reads the setting instead of using value, so the widgets show what was actually
            // stored, including after a failed write.
            fragment.refreshScale();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        createRegistry();
        View view = inflater.inflate(R.layout.fragment_text_scaler, container, false);

        // Hooks
        scrollView = view.findViewById(R.id.mainScroll_text_scaler);
        toolbar = view.findViewById(2131362612);
        // The shared TextScalerClickListener takes its action from the integer: 0 for toolbar
        // navigation, 1 for minus, 2 for plus, 3 for reset.
        toolbar.setNavigationOnClickListener(new TextScalerClickListener(this, 0));
        slider = view.findViewById(R.id.slider_text_scaler);
        valueText = view.findViewById(R.id.percent_text_view);
        increaseButton = view.findViewById(R.id.plus_Button_fontScaler);
        decreaseButton = view.findViewById(R.id.minus_Button_fontScaler);
        resetButton = view.findViewById(R.id.reset_Button);

        // Window Insets Listeners
        View viewPadder = view.findViewById(R.id.text_holder_ts);
        if (z0 == null) {
            if (getResources().getBoolean(R.bool.isTablet)) {
                ViewCompat.setOnApplyWindowInsetsListener(viewPadder, new InsetsPaddingListener(16));
            }
            else {
                ViewCompat.setOnApplyWindowInsetsListener(viewPadder, new InsetsPaddingListener(17));
            }
        }
        ViewCompat.setNestedScrollingEnabled(scrollView, false);

        slider.G.add(new SliderChangeListener(this, 2));
        slider.H.add(new TextScalerHolder(this));

        decreaseButton.setOnClickListener(new TextScalerClickListener(this, 1));
        increaseButton.setOnClickListener(new TextScalerClickListener(this, 2));
        resetButton.setOnClickListener(new TextScalerClickListener(this, 3));

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshScale();
    }

    @Override
    public final String getScreenName() { return "TextScalerFragment"; }
    @Override
    public final String getScreenClass() { return "TextScalerFragment"; }

    public final void refreshScale() {
        // Defaults to 1.0 when the setting is absent.
        currentScale = Settings.System.getFloat(requireActivity().getContentResolver(), "font_scale", 1.0f);

        if (currentScale > maxScale) {
            // For example, a stored 3.2 raises maxScale to (int) 3.2 + 1 = 4. The slider range
            // then ends at 375, and the position 295 still fits.
            maxScale = (int) currentScale + 1;
        }

        // Slider positions are percent minus 25, so minScale 0.25 sits at 0. The default maxScale
        // of 2.5 ends the range at 225, and a scale of 1.0 sits at 75.
        slider.setValueTo( (int) (maxScale * 100) - 25 );
        slider.setValue( (int) (currentScale * 100) - 25 );

        // Adding 0.005 before truncating keeps a float product that lands just under a whole
        // percent, such as 129.9999, showing as 130%.
        valueText.setText(String.format(Locale.getDefault(), "%d%%", (int) (currentScale * 100 + 0.005f) ));

        // The 0.01 margins turn off minus at 0.25 and plus at maxScale, with slack for float
        // error. Reset is off only at exactly 1.0.
        decreaseButton.setEnabled(currentScale >= minScale + 0.01f);
        increaseButton.setEnabled(currentScale <= maxScale - 0.01f);
        resetButton.setEnabled(currentScale != 1.0f);
    }

    public final void saveFontScale(float value) {
        ContentResolver resolver = requireActivity().getContentResolver();
        try {
            // The write can throw, for example when permission is missing. Any exception is caught
            // and reported through FontScaleErrorDialog using title and message resource ids.
            Settings.System.putFloat(resolver, "font_scale", value);
        } catch(Exception e) {
            FontScaleErrorDialog errorDialog = new FontScaleErrorDialog();
            Bundle args = new Bundle();
            args.putInt("title", R.string.font_size);
            args.putInt("message", R.string.font_scale_set_fail);
            errorDialog.setArguments(args);
            // FragmentManager rejects showing a dialog once the activity state is saved, so in
            // that case the error is not shown.
            if (!requireActivity().getSupportFragmentManager().isStateSaved()) {
                errorDialog.show(requireActivity().getSupportFragmentManager(), "text_size_alert_dialog");
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            if (!Settings.System.canWrite(requireContext())) {
                // The snackbar or toast message differs by whether permission is now granted. API
                // levels above P (28) get a Snackbar, and P and older get a short Toast.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    Snackbar snackBar = Snackbar.h(
                            getActivity().findViewById(2131361986),
                            R.string.changeSystemSettings
                    );
                    if (!getResources().getBoolean(R.bool.isTablet)) {
                        snackBar.e();
                    }
                    snackBar.i();
                } else {
                    Toast.makeText(
                            requireContext(),
                            R.string.changeSystemSettings,
                            Toast.LENGTH_SHORT
                    ).show();
                }
            } else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    Snackbar snackBar = Snackbar.h(
                            getActivity().findViewById(2131361986),
                            R.string.writeSystemSettings
                    );
                    if (!getResources().getBoolean(R.bool.isTablet)) {
                        snackBar.e();
                    }
                    snackBar.i();
                } else {
                    Toast.makeText(
                            requireContext(),
                            R.string.writeSystemSettings,
                            Toast.LENGTH_SHORT
                    ).show();
                }

                // Reverses refreshScale's offset. A slider position of 105 becomes 130 percent and
                // a scale of 1.30, and the widgets are then refreshed from the stored value.
                int percent = (int) slider.getValue() + 25;
                float value = (float) percent / 100;
                saveFontScale(value);
                refreshScale();
            }
        }
    }

    /**
     * Builds its title and message from the resource ids in its arguments. Without arguments it
     * falls back to super.onCreateDialog.
     */
    public static class FontScaleErrorDialog extends BaseDialogFragment {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            if (arguments != null) {
                AlertBuilder builder = new AlertBuilder(requireActivity(),
                        R.style.AlertDialog_Theme);

                // The icon and the OK button are the same for every message. In this code
                // saveFontScale is the only caller that supplies the title and message arguments.
                builder.params.iconId = R.drawable.ic_twotone_text_format_24;
                builder.setTitle(arguments.getInt("title"));
                builder.setMessage(arguments.getInt("message"));
                builder.setPositiveButton(R.string.ok, null);

                builder.create();
                return builder.create();
            }
            return super.onCreateDialog(savedInstanceState);
        }
    }
}
