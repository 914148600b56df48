/*
 * Settings screen for an HDR/SDR ratio overlay, built like the FPS screen but on the hdr fields of
 * the shared OverlayViewModel. hdrEnabled is observed through a ToggleObserver, and the other five
 * hdr fields through StateObserver indices 0 to 4. Overlay permission is requested with request
 * code 5. On a grant, onActivityResult reloads hdr settings and sets hdrEnabled to true, which
 * reaches that ToggleObserver while the view is active. Tiles are refreshed after every result.
 */
package com.privinix.tools.display.activity.ui.tool;

import app.display.handlers.ClickDispatcher;
import app.display.handlers.HdrSliderListener;
import app.display.handlers.OverlayViewModel;
import app.display.handlers.StateObserver;
import app.display.handlers.ToggleListener;
import app.display.handlers.ToggleObserver;
import app.display.handlers.ToolBaseFragment;
import app.display.handlers.ItemClickListener;

import app.settings.dialog.OverlayResultListener;

import app.chip.ChipCheckListener;


import app.insets.InsetsPaddingListener;

import viewcompat.ViewCompat;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.privinix.tools.display.R;

import activities.ComponentActivity;

import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.widget.SwitchCompat;

import androidx.lifecycle.viewmodel.ViewModelProviderImpl;

/**
 * notifyResult ignores its code argument and always opens the overlay permission screen.
 */
public class HdrSdrRatioFragment extends ToolBaseFragment implements OverlayResultListener {

    public OverlayViewModel viewModel;

    public SwitchCompat overlayToggle;

    /**
     * hdrChipGroup is bound to overlay_chip_group with ChipCheckListener index 6. rateChipGroup is
     * bound to rate_chip_group with index 8.
     */
    public ChipGroup rateChipGroup, hdrChipGroup;

    public Slider primarySlider, secondarySlider;

    public View permissionHint;

    public TextInputLayout inputLayout;

    /**
     * Font picker whose adapter is filled in onResume.
     */
    public AutoCompleteTextView dropdown;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createRegistry();
        View root = inflater.inflate(R.layout.layout_hdr_sdr_ratio, container, false);
        View body = root.findViewById(R.id.hdr_sdr_ratio_body);
        // Insets padding is installed only when z0 is null. The listener index is 13 on
        // wider-than-tall devices and 14 otherwise.
        if (z0 == null) {
            if (getResources().getBoolean(R.bool.is_device_wider_than_tall)) {
                ViewCompat.setOnApplyWindowInsetsListener(body, new InsetsPaddingListener(13));
            } else {
                ViewCompat.setOnApplyWindowInsetsListener(body, new InsetsPaddingListener(14));
            }
        }
        return root;
    }

    @Override
    public final void onResume() {
        // Reads dropdown and viewModel, both assigned in onViewCreated, which runs before onResume
        // for the same view.
        super.onResume();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(),
                R.layout.layout_dropdown_icon,
                getResources().getStringArray(R.array.fps_fonts)
        );
        dropdown.setAdapter(adapter);
        // A null hdrFont leaves the text unchanged. Filter false keeps the suggestion list closed.
        if (viewModel.hdrFont.getValue() != null)
            dropdown.setText(dropdown.getAdapter().getItem((Integer) viewModel.hdrFont.getValue()).toString(), false);
        viewModel.refreshHdrState();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // toolbar is the inherited field that showInDialog makes visible, so this must run before
        // showInDialog.
        toolbar = view.findViewById(R.id.hdr_sdr_ratio_toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 3));
        overlayToggle = view.findViewById(R.id.hdr_overlay_toggle);
        hdrChipGroup = view.findViewById(R.id.overlay_chip_group);
        rateChipGroup = view.findViewById(R.id.rate_chip_group);
        primarySlider = view.findViewById(R.id.overlay_primary_slider);
        secondarySlider = view.findViewById(R.id.overlay_secondary_slider);
        permissionHint = view.findViewById(R.id.hdr_overlay_permission);
        inputLayout = view.findViewById(R.id.hdr_dropdown_menu);
        dropdown = view.findViewById(R.id.hdr_autoCompleteTextView);

        // Visible on API 26 and above, GONE below that.
        permissionHint.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? View.VISIBLE : View.GONE);

        // Obtain the view model shared through the activity's store
        ComponentActivity activity = requireActivity();
        // Scoped to the activity's store, factory and extras, so this model outlives the
        // fragment's view.
        ViewModelProviderImpl provider = new ViewModelProviderImpl(activity.getViewModelStore(), activity.getDefaultViewModelProviderFactory(), activity.getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(OverlayViewModel.class);
        String className = modelClass.getQualifiedName();
        // A class without a qualified name cannot form the key and is rejected.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the one FpsFragment builds, so both screens share one model per
        // activity.
        viewModel = (OverlayViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        // hdrEnabled uses a ToggleObserver, whose constructor takes the index before the fragment.
        // All observers are tied to the view lifecycle.
        viewModel.hdrEnabled.observe(getViewLifecycleOwner(), new ToggleObserver(3, this));
        viewModel.hdrHorizontalGravity.observe(getViewLifecycleOwner(), new StateObserver(this, 0));
        viewModel.hdrVerticalGravity.observe(getViewLifecycleOwner(), new StateObserver(this, 1));
        viewModel.hdrFontSize.observe(getViewLifecycleOwner(), new StateObserver(this, 2));
        viewModel.hdrOpacity.observe(getViewLifecycleOwner(), new StateObserver(this, 3));
        viewModel.hdrFont.observe(getViewLifecycleOwner(), new StateObserver(this, 4));

        rateChipGroup.setOnCheckedStateChangeListener(new ChipCheckListener(this, 8));
        hdrChipGroup.setOnCheckedStateChangeListener(new ChipCheckListener(this, 6));

        // ToggleListener index 1, while the FPS screen uses 0.
        overlayToggle.setOnCheckedChangeListener(new ToggleListener(this, 1));

        // HdrSliderListener handles both sliders here: 0 for the primary slider, 1 for the
        // secondary.
        primarySlider.G.add(new HdrSliderListener(this, 0));
        secondarySlider.G.add(new HdrSliderListener(this, 1));

        dropdown.setOnItemClickListener(new ItemClickListener(this, 1));
    }

    @Override
    public final String getScreenClass() {
        return "HdrSdrRatioFragment";
    }

    @Override
    public final String getScreenName() {
        return "HdrSdrRatioFragment";
    }

    @Override
    public final void showInDialog(Dialog dialog) {
        // Reveals the toolbar. If the dialog has a window, it also sets the background, the top
        // animation and a 0.7 dim.
        toolbar.setVisibility(View.VISIBLE);

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        window.setBackgroundDrawableResource(R.drawable.layout_tool_bottom_sheet_bg);
        window.setWindowAnimations(R.style.AlertDialogThemeAnimationTop);
        window.setDimAmount(0.7f);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    @Override
    public final void notifyResult(int code) {
        // The package: URI opens this app's own entry on the overlay permission screen.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().getPackageName()));
        // Check if the activity was found and started successfully as no default handler might be available
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            // Request code 5 differs from the FPS screen's 2, so each fragment handles only its
            // own result.
            startActivityForResult(intent, 5);
        } else {
            // Notify user that a handler is missing
            Snackbar snackbar2 = Snackbar.h(requireActivity().findViewById(R.id.main_content), R.string.toast_failed_system_method);
            // e() is called only on devices that are not wider than tall. i() runs on all devices.
            if (!getResources().getBoolean(R.bool.is_device_wider_than_tall)) {
                snackbar2.e();
            }
            snackbar2.i();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes skip straight to the tile update.
        if (requestCode == 5) {
            // The grant is read from Settings.canDrawOverlays, not from resultCode.
            if (Settings.canDrawOverlays(requireContext())) {
                Snackbar snackbar = Snackbar.h(requireActivity().findViewById(R.id.main_content), R.string.toast_hdr_permission_granted);
                if (!getResources().getBoolean(R.bool.is_device_wider_than_tall)) {
                    snackbar.e();
                }
                snackbar.i();
                // Only while the activity is not finishing: settings are loaded with true first,
                // then hdrEnabled is set to true.
                if (!requireActivity().isFinishing()) {
                    viewModel.loadHdrSettings(true);
                    viewModel.hdrEnabled.setValue(true);
                }
            } else {
                Snackbar snackbar = Snackbar.h(requireActivity().findViewById(R.id.main_content), R.string.toast_hdr_permission_denied);
                if (!getResources().getBoolean(R.bool.is_device_wider_than_tall)) {
                    snackbar.e();
                }
                snackbar.i();
            }
        }
        viewModel.requestTileUpdates(); // Always update tile
    }

}
