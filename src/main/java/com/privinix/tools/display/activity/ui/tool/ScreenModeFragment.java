/*
 * Shows the display colour modes as a radio group and marks the one currently stored in the
 * "screen_mode_setting" system value. onCreateView finds the widgets and tries to load the
 * SemFloatingFeature class by reflection. Only when that class loads does it read the AMOLED
 * feature flag and let BrightnessRange choose new button labels. onStart runs after the view
 * exists, styles the window when z0 holds a Dialog, and then checks the button for the stored
 * mode. The toolbar, the done button and the group hand this fragment to ScreenModeClickListener
 * or ScreenModeCheckListener.
 */
package com.privinix.tools.display.activity.ui.tool;

import utils.BrightnessRange;

import app.display.handlers.ScreenModeCheckListener;
import app.display.handlers.ScreenModeClickListener;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.privinix.tools.display.R;

import androidx.appcompat.app.AppCompatActivity;
import appcompat.CompatDialogFragment;

import java.lang.reflect.Method;

public class ScreenModeFragment extends CompatDialogFragment {

    //Widgets
    public RadioGroup modeGroup;
    public RadioButton firstModeButton;
    public RadioButton secondModeButton;
    public RadioButton thirdModeButton;
    public RadioButton fourthModeButton;
    public Toolbar toolbar;

    /**
     * Set in onAttach and read in onStart for its content resolver, so onStart depends on attach
     * having run first.
     */
    public AppCompatActivity host;

    @Override
    public final void onAttach(AppCompatActivity activity) {
        super.onAttach(activity);
        host = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.arguments != null) {
            this.arguments.getString("param1");
            this.arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screen_mode, container, false);

        // Hooks
        toolbar = view.findViewById(R.id.toolbar);
        // The integer picks the action in the shared ScreenModeClickListener: 0 for toolbar
        // navigation here, 1 for the done button below.
        toolbar.setNavigationOnClickListener(new ScreenModeClickListener(this, 0));
        firstModeButton = view.findViewById(R.id.first_mode);
        secondModeButton = view.findViewById(R.id.second_mode);
        RadioButton extraModeButton = view.findViewById(2131362253);
        thirdModeButton = view.findViewById(R.id.third_mode);
        fourthModeButton = view.findViewById(R.id.fourth_mode);

        // Samsung SDK AMOLED Display Check
        boolean isSamsungDevice = false;
        boolean isAmoledDisplay = false;

        // This first probe only tests that the class and its static getInstance exist. Any
        // exception, such as ClassNotFoundException on other devices, leaves isSamsungDevice false
        // and skips all relabelling.
        try {
            Class.forName("com.samsung.android.feature.SemFloatingFeature").getMethod("getInstance").invoke(null);
            isSamsungDevice = true;
        } catch (Exception e) {}

        if (isSamsungDevice) {
            try {
                Class<?> semFloatingFeatureClass = Class.forName("com.samsung.android.feature.SemFloatingFeature");
                Object semFloatingFeatureInstance = semFloatingFeatureClass.getMethod("getInstance").invoke(null);
                Method method = semFloatingFeatureClass.getMethod("getBoolean", String.class);
                // If getBoolean is missing, throws or returns something that cannot be cast,
                // isAmoledDisplay stays false and the LCD labelling branch runs.
                isAmoledDisplay = (boolean) method.invoke(semFloatingFeatureInstance, "SEC_FLOATING_FEATURE_LCD_SUPPORT_AMOLED_DISPLAY");
            } catch (Exception e) {}

            // Samsung SDK AMOLED Display
            // IF THE SCREEN DISPLAY IS AMOLED PANEL
            if (isAmoledDisplay) {
                // Both branches keep the layout's own texts when usesDefaultModeLabels is true,
                // and with a single label they rename only the third button. Otherwise the AMOLED
                // path renames the third and fourth buttons, while the LCD path renames all four.
                if (!BrightnessRange.usesDefaultModeLabels()) {
                    if (BrightnessRange.usesSingleModeLabel()) {
                        thirdModeButton.setText(R.string.vibrant);
                    }
                    else {
                        thirdModeButton.setText(R.string.vibrant);
                        fourthModeButton.setText(R.string.basic);
                    }
                }
            }
            // Samsung SDK NORMAL (LCD) Display
            // IF THE SCREEN DISPLAY IS NORMAL or LCD Panel
            else {
                if (!BrightnessRange.usesDefaultModeLabels()) {
                    if (BrightnessRange.usesSingleModeLabel()) {
                        thirdModeButton.setText(R.string.vibrant);
                    }
                    else {
                        firstModeButton.setText(R.string.adaptive_display);
                        secondModeButton.setText(R.string.natural);
                        thirdModeButton.setText(R.string.vibrant);
                        fourthModeButton.setText(R.string.basic);
                    }
                }
            }
        }

        // Click Listeners
        Button doneButton = view.findViewById(R.id.done_button);
        doneButton.setOnClickListener(new ScreenModeClickListener(this, 1));

        // Mode Group
        modeGroup = view.findViewById(R.id.mode_group);
        // Stops the group from restoring its own checked id after recreation, so the mode that
        // onStart reads from system settings is the one shown.
        modeGroup.setSaveEnabled(false);
        // Attached before onStart calls check or clearCheck, so ScreenModeCheckListener is also
        // told about that initial selection.
        modeGroup.setOnCheckedChangeListener(new ScreenModeCheckListener(this));

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = z0;
        if (dialog != null) {
            toolbar.setVisibility(View.VISIBLE);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.settings_back_pref_group);
            window.setWindowAnimations(R.style.DialogAnimationBottomSheet);
            // Night mode dims the content behind the window to 0.7. Day mode and an undefined
            // night flag share the default branch and get no dim.
            int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    window.setDimAmount(0.7F);
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                default:
                    window.setDimAmount(0);
                    break;
            }

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;

            // On non-tablet resources the window is stretched to the full display size measured
            // above. Tablets keep the window's default size.
            if (!getResources().getBoolean(R.bool.isTablet)) {
                window.setLayout(width, height);
            }
        }
        else  {
            toolbar.setVisibility(View.GONE);
        }

        // Falls back to -1 when the key is absent. Values 0, 1, 3 and 4 pick the four named
        // buttons and 2 picks the extra id, while -1 or any other value clears the selection.
        int modeInt = Settings.System.getInt(host.getContentResolver(), "screen_mode_setting", -1);
        switch (modeInt) {
            case 0: {
                // Adaptive Display
                modeGroup.check(R.id.first_mode);
                break;
            }
            case 1: {
                // Natural Display
                modeGroup.check(R.id.second_mode);
                break;
            }
            case 2: {
                modeGroup.check(2131362253);
                break;
            }
            case 3: {
                // Vibrant Display
                modeGroup.check(R.id.third_mode);
                break;
            }
            case 4: {
                // Basic Display
                modeGroup.check(R.id.fourth_mode);
                break;
            }
            default: {
                modeGroup.clearCheck();
                break;
            }
        }
    }

}
