/*
 * Settings screen for an FPS overlay. It binds a toggle, two chip groups, two sliders and a font
 * dropdown to the fps fields of an OverlayViewModel. The model comes from the activity's
 * ViewModelStore under the default key, so HdrSdrRatioFragment gets the same instance. Six
 * LiveData fields are observed through ValueObserver indices 0 to 5, and user edits return through
 * listener objects built with this fragment and an index. notifyResult opens the system overlay
 * permission screen with request code 2. onActivityResult starts the overlay only if permission is
 * now granted, then requests tile updates in every case.
 */
package com.privinix.tools.display.activity.ui.tool;

import app.display.handlers.ClickDispatcher;
import app.display.handlers.ItemClickListener;
import app.display.handlers.OverlayViewModel;
import app.display.handlers.SliderChangeListener;
import app.display.handlers.ToggleListener;
import app.display.handlers.ToolBaseFragment;
import app.display.handlers.ValueObserver;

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
 * notifyResult ignores its code argument and always starts the same permission flow.
 */
public class FpsFragment extends ToolBaseFragment implements OverlayResultListener {

    public OverlayViewModel viewModel;

    public SwitchCompat overlayToggle;

    /**
     * fpsChipGroup is bound to overlay_chip_group with ChipCheckListener index 7. rateChipGroup is
     * bound to rate_chip_group with index 5.
     */
    public ChipGroup rateChipGroup, fpsChipGroup;

    public Slider primarySlider, secondarySlider;

    /**
     * Visible on API 26 and above, GONE below that.
     */
    public View permissionHint;

    public TextInputLayout inputLayout;

    public AutoCompleteTextView dropdown;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createRegistry();
        View root = inflater.inflate(R.layout.layout_fps, container, false);
        View body = root.findViewById(R.id.fps_body);
        // Insets padding is installed only when z0 is null. The listener index is 9 on
        // wider-than-tall devices and 10 otherwise.
        if (z0 == null) {
            if (getResources().getBoolean(R.bool.is_device_wider_than_tall)) {
                ViewCompat.setOnApplyWindowInsetsListener(body, new InsetsPaddingListener(9));
            } else {
                ViewCompat.setOnApplyWindowInsetsListener(body, new InsetsPaddingListener(10));
            }
        }
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // toolbar is an inherited field that showInDialog makes visible, so this method must run
        // before showInDialog.
        toolbar = view.findViewById(R.id.fps_toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 1));
        overlayToggle = view.findViewById(R.id.fps_overlay_toggle);
        fpsChipGroup = view.findViewById(R.id.overlay_chip_group);
        rateChipGroup = view.findViewById(R.id.rate_chip_group);
        primarySlider = view.findViewById(R.id.overlay_primary_slider);
        secondarySlider = view.findViewById(R.id.overlay_secondary_slider);
        permissionHint = view.findViewById(R.id.fps_overlay_permission);
        inputLayout = view.findViewById(R.id.fps_dropdown_menu);
        dropdown = view.findViewById(R.id.fps_autoCompleteTextView);

        permissionHint.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? View.VISIBLE : View.GONE);

        // Obtain the view model shared through the activity's store
        ComponentActivity activity = requireActivity();
        // Built from the activity's store, factory and creation extras, so the model's lifetime
        // follows the activity, not this view.
        ViewModelProviderImpl provider = new ViewModelProviderImpl(activity.getViewModelStore(), activity.getDefaultViewModelProviderFactory(), activity.getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(OverlayViewModel.class);
        String className = modelClass.getQualifiedName();
        // Without a qualified name the default key cannot be formed, so such a class is rejected
        // before lookup.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the DefaultKey prefix plus the qualified class name. HdrSdrRatioFragment
        // builds the same key, so both fragments share one model per activity.
        viewModel = (OverlayViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        // Observers are tied to the view lifecycle owner. They are dropped when the view is
        // destroyed and are not doubled when onViewCreated runs again.
        viewModel.fpsEnabled.observe(getViewLifecycleOwner(), new ValueObserver(this, 0));
        viewModel.fpsHorizontalGravity.observe(getViewLifecycleOwner(), new ValueObserver(this, 1));
        viewModel.fpsVerticalGravity.observe(getViewLifecycleOwner(), new ValueObserver(this, 2));
        viewModel.fpsFontSize.observe(getViewLifecycleOwner(), new ValueObserver(this, 3));
        viewModel.fpsOpacity.observe(getViewLifecycleOwner(), new ValueObserver(this, 4));
        viewModel.fpsFont.observe(getViewLifecycleOwner(), new ValueObserver(this, 5));

        rateChipGroup.setOnCheckedStateChangeListener(new ChipCheckListener(this, 5));
        fpsChipGroup.setOnCheckedStateChangeListener(new ChipCheckListener(this, 7));

        overlayToggle.setOnCheckedChangeListener(new ToggleListener(this, 0));

        // Listeners are added to G: index 0 for the primary slider, 1 for the secondary.
        primarySlider.G.add(new SliderChangeListener(this, 0));
        secondarySlider.G.add(new SliderChangeListener(this, 1));

        dropdown.setOnItemClickListener(new ItemClickListener(this, 0));
    }

    @Override
    public final String getScreenClass() {
        return "FpsFragment";
    }

    @Override
    public final String getScreenName() {
        // The screen name differs from the value returned by getScreenClass.
        return "RefreshRateFragment";
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The adapter is rebuilt on every resume from the fps_fonts array, and its items use
        // layout_dropdown_icon.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(),
                R.layout.layout_dropdown_icon,
                getResources().getStringArray(R.array.fps_fonts)
        );
        dropdown.setAdapter(adapter);
        // fpsFont holds an Integer index into fps_fonts. For example, value 2 shows the third
        // name, set with filter false so no suggestion list opens. When fpsFont is null the text
        // is left unchanged.
        if (viewModel.fpsFont.getValue() != null)
            dropdown.setText(dropdown.getAdapter().getItem((Integer) viewModel.fpsFont.getValue()).toString(), false);
        viewModel.loadFpsSettings();
    }

    /**
     * Reveals the toolbar. If the dialog has a window, it also sets that window's background, its
     * top animation and a 0.7 dim.
     */
    @Override
    public final void showInDialog(Dialog dialog) {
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
        // The package: URI points the overlay permission screen at this app's own entry.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().getPackageName()));
        // Check if the activity was found and started successfully as no default handler might be available
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            // onActivityResult matches this request code 2.
            startActivityForResult(intent, 2);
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
        // Results with any other request code skip the permission branch but still reach the tile
        // update below.
        if (requestCode == 2) {
            // The grant is judged by Settings.canDrawOverlays, not by resultCode.
            if (Settings.canDrawOverlays(requireContext())) {
                Snackbar snackbar = Snackbar.h(requireActivity().findViewById(R.id.main_content), R.string.toast_permission_granted);
                if (!getResources().getBoolean(R.bool.is_device_wider_than_tall)) {
                    snackbar.e();
                }
                snackbar.i();
                // The overlay is not started while the activity is finishing.
                if (!requireActivity().isFinishing()) {
                    viewModel.startFpsOverlay();
                }
            } else {
                Snackbar snackbar = Snackbar.h(requireActivity().findViewById(R.id.main_content), R.string.toast_permission_denied);
                if (!getResources().getBoolean(R.bool.is_device_wider_than_tall)) {
                    snackbar.e();
                }
                snackbar.i();
            }
        }
        viewModel.requestTileUpdates(); // Always update tile
    }

}
