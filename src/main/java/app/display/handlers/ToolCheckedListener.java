/*
 * Reacts to ToolFragment's three feature switches, chosen by action: 0 is the floating brightness
 * control, 1 the refresh rate overlay, and any other value the HDR/SDR ratio overlay. Each branch
 * logs a tool click, fills an analytics bundle with the source and the new state, and turns the
 * feature on or off. It then logs a switch event and asks the view model to update the quick
 * settings tiles. Enabling without overlay permission shows the matching permission dialog
 * instead, with the fragment as its listener. On Android 13 and later, features 0 and 1 also
 * offer, once, to add their quick settings tile.
 */
package app.display.handlers;

import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import app.settings.dialog.BrightnessOverlayPermissionDialog;
import app.settings.dialog.HdrSdrRatioOverlayPermissionDialog;
import app.settings.dialog.RefreshRateOverlayPermissionDialog;

import com.privinix.tools.display.activity.ui.tool.ToolFragment;
import com.privinix.tools.display.service.BrightnessFloatingViewService;
import com.privinix.tools.display.service.HdrOverlayService;
import com.privinix.tools.display.service.tile.BrightnessTileService;
import com.privinix.tools.display.service.tile.RefreshRateTileService;

import executors.SimpleExecutor;
import overlay.OverlayController;
import overlay.OverlayState;

public final class ToolCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;
    public final ToolFragment fragment;

    public ToolCheckedListener(ToolFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (action) {

            case 0: {
                Bundle bundle;
                bundle = new Bundle();
                ToolFragment f = fragment;
                f.logToolClick("brightness_floating_button");
                bundle.putString("from", "ToolFragment");
                // The bundle is filled before the branch and logged after it, so the event records
                // the switch state even when only the permission dialog was shown.
                bundle.putBoolean("is_checked", isChecked);

                if (isChecked) {
                    // Without overlay permission, the service is not started. The dialog receives
                    // the fragment as listener, so the outcome of the permission request is
                    // handled there.
                    if (!Settings.canDrawOverlays(f.requireActivity())) {
                        BrightnessOverlayPermissionDialog dialog = new BrightnessOverlayPermissionDialog();
                        dialog.listener = f;
                        dialog.show(f.getChildFragmentManager(), "BrightnessFloatingOverlayPermissionDialog");
                    } else {
                        f.startBrightnessFloatingService();
                        // StatusBarManager.requestAddTileService exists only from Android 13, so
                        // older versions skip the tile prompt.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            boolean firstTime = PreferenceManager
                                    .getDefaultSharedPreferences(f.getContext())
                                    .getBoolean("BRIGHTNESS_FB_SWITCH_FIRST_TIME", true);
                            boolean showPrompt = false;
                            // The first enable only clears FIRST_TIME and never prompts. The
                            // second reads PROMPT_SHOWN as false and prompts. After that,
                            // PROMPT_SHOWN is true, so the third and later enables skip the
                            // prompt.
                            if (firstTime) {
                                android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(f.getContext());
                                android.content.SharedPreferences.Editor ed = prefs.edit();
                                ed.putBoolean("BRIGHTNESS_FB_SWITCH_FIRST_TIME", false);
                                ed.apply();
                            } else {
                                showPrompt = !PreferenceManager.getDefaultSharedPreferences(f.getContext())
                                        .getBoolean("BRIGHTNESS_FB_QUICK_TILES_PROMPT_SHOWN", false);
                            }
                            if (showPrompt) {
                                StatusBarManager sbm = (StatusBarManager) f.requireActivity().getApplication().getSystemService(Context.STATUS_BAR_SERVICE);
                                if (sbm != null) {
                                    try {
                                        // The tile is named by this package and
                                        // BrightnessTileService. The result arrives on a
                                        // SimpleExecutor and goes to a TileResultConsumer.
                                        ComponentName cn = new ComponentName(f.requireActivity().getPackageName(),
                                                BrightnessTileService.class.getName());
                                        sbm.requestAddTileService(cn, f.getString(2132017554),
                                                Icon.createWithResource(f.requireActivity(), 2131230982), new SimpleExecutor(1), new TileResultConsumer());
                                    } catch (Exception e) {
                                    }
                                    // Here the flag is written only inside the non-null check, so
                                    // an unavailable StatusBarManager leaves the prompt pending
                                    // for the next enable. A thrown request still marks it shown.
                                    android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(f.getContext());
                                    android.content.SharedPreferences.Editor ed = prefs.edit();
                                    ed.putBoolean("BRIGHTNESS_FB_QUICK_TILES_PROMPT_SHOWN", true);
                                    ed.apply();
                                }
                            }
                        }
                    }
                } else {
                    // Disabling stops the floating service by an explicit intent; the permission
                    // check is not involved.
                    Intent i = new Intent(f.requireActivity(), BrightnessFloatingViewService.class);
                    f.requireActivity().stopService(i);
                }
                f.firebaseAnalytics.logEvent("brightness_floating_switch_click", bundle);
                // The brightness state is refreshed in both directions, then tiles are asked to
                // update so they match the switch.
                f.viewModel.refreshBrightnessState();
                f.viewModel.requestTileUpdates();
                break;
            }

            case 1: {
                Bundle bundle;
                bundle = new Bundle();
                ToolFragment f = fragment;
                f.logToolClick("refresh_rate");
                bundle.putString("from", "ToolFragment");
                bundle.putBoolean("is_checked", isChecked);
                if (isChecked) {
                    boolean showPrompt;

                    if (!Settings.canDrawOverlays(f.requireActivity())) {
                        RefreshRateOverlayPermissionDialog dialog = new RefreshRateOverlayPermissionDialog();
                        dialog.listener = f;
                        dialog.show(f.getChildFragmentManager(), "RefreshRateOverlayPermissionDialog");
                    } else {
                        // The FPS overlay is not started while the activity is finishing. The tile
                        // prompt logic below still runs.
                        if (!f.requireActivity().isFinishing()) {
                            f.viewModel.startFpsOverlay();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            boolean firstTime = PreferenceManager
                                    .getDefaultSharedPreferences(f.getContext())
                                    .getBoolean("FPS_SWITCH_FIRST_TIME", true);
                            showPrompt = false;

                            if (firstTime) {
                                android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(f.getContext());
                                android.content.SharedPreferences.Editor ed = prefs.edit();
                                ed.putBoolean("FPS_SWITCH_FIRST_TIME", false);
                                ed.apply();
                            } else {
                                // The same first-time and prompt-shown sequence as the brightness
                                // branch, kept under separate FPS keys so each feature prompts
                                // once on its own.
                                showPrompt = !PreferenceManager.getDefaultSharedPreferences(f.getContext())
                                        .getBoolean("FPS_QUICK_TILES_PROMPT_SHOWN", false);
                            }
                            if (showPrompt) {
                                StatusBarManager sbm = (StatusBarManager) f.requireActivity().getApplication().getSystemService(Context.STATUS_BAR_SERVICE);
                                if (sbm != null) {
                                    try {
                                        ComponentName cn = new ComponentName(f.requireActivity().getPackageName(),
                                                RefreshRateTileService.class.getName());
                                        sbm.requestAddTileService(cn, f.getString(2132017558),
                                                Icon.createWithResource(f.requireActivity(), 2131231002), new SimpleExecutor(1), new TileResultConsumer());
                                    } catch (Exception e) {
                                    }
                                }
                                // Unlike the brightness branch, this write sits outside the
                                // StatusBarManager null check, so the prompt counts as shown even
                                // when no manager was available.
                                android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(f.getContext());
                                android.content.SharedPreferences.Editor ed = prefs.edit();
                                ed.putBoolean("FPS_QUICK_TILES_PROMPT_SHOWN", true);
                                ed.apply();
                            }
                        }
                    }
                } else {
                    OverlayViewModel vm = f.viewModel;
                    vm.getClass();
                    // Overlay state is shared through OverlayController.state. When it is showing,
                    // the view is removed from its WindowManager and the reference and flag are
                    // cleared, so a later start adds a fresh view.
                    OverlayState state = OverlayController.state;

                    if (state.showing) {
                        if (state.showing) {
                            WindowManager wm;
                            FrameLayout ov;

                            wm = state.windowManager;
                            ov = state.overlayView;

                            wm.removeView(ov);
                            OverlayController.state.overlayView = null;
                            OverlayController.state.showing = false;
                        }
                    }
                    // fpsEnabled is set false even when no overlay was showing, so observers
                    // always see the switch-off.
                    vm.fpsEnabled.setValue(false);

                }
                f.firebaseAnalytics.logEvent("refresh_rate_switch_click", bundle);
                f.viewModel.requestTileUpdates();
                break;
            }

            default: {
                Bundle bundle;
                bundle = new Bundle();
                ToolFragment f = fragment;
                f.logToolClick("hdr_sdr_ratio");
                bundle.putString("from", "ToolFragment");
                bundle.putBoolean("is_checked", isChecked);
                if (isChecked) {
                    // This branch checks permission against requireContext, while the others use
                    // requireActivity; both require the fragment to be attached.
                    if (!Settings.canDrawOverlays(f.requireContext())) {
                        HdrSdrRatioOverlayPermissionDialog dialog = new HdrSdrRatioOverlayPermissionDialog();
                        dialog.listener = f;
                        dialog.show(f.getChildFragmentManager(), "HdrSdrRatioOverlayPermissionDialog");
                    } else {
                        if (!f.requireActivity().isFinishing()) {
                            OverlayViewModel vm_ = f.viewModel;
                            // HDR settings are loaded before hdrEnabled becomes true, so observers
                            // of the flag see the loaded values.
                            vm_.loadHdrSettings(true);
                            vm_.hdrEnabled.setValue(true);
                        }
                    }
                } else {
                    OverlayViewModel vm2 = f.viewModel;
                    // The service is stopped through the view model's application context, so
                    // stopping does not go through the fragment's activity.
                    Context ctx = vm2.getApplication();
                    android.content.Intent stopIntent = new android.content.Intent(ctx.getApplicationContext(), HdrOverlayService.class);
                    ctx.getApplicationContext().stopService(stopIntent);
                    vm2.hdrEnabled.setValue(false);
                }
                // Refresh rate and HDR do not refresh the brightness state; they only log and
                // request tile updates.
                f.firebaseAnalytics.logEvent("hdr_sdr_switch_click", bundle);
                f.viewModel.requestTileUpdates();
                break;
            }

        }

    }
}
