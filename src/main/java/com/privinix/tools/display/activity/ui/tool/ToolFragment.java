/*
 * Shows the display-tools list: it takes two activity-scoped view models, binds each row and
 * switch to a listener that carries a numeric code, and dims entries whose target activity cannot
 * be resolved. A subpage named in the arguments is opened once, and the arguments are then
 * cleared. A native ad is reused from the ad view model when it was loaded less than 100000 ms
 * ago. Otherwise it is cleared, and onResume reloads it either on a background executor or
 * straight through the loader's service. Overlay permission requests go out through notifyResult
 * under one request code and come back in onActivityResult, where the granted branch starts the
 * matching feature.
 */
package com.privinix.tools.display.activity.ui.tool;

import ads.AdViewModel;

import app.settings.FragmentAdCallback;
import app.insets.InsetsPaddingListener;

import adcallbacks.NativeAdLoadedListener;

import app.display.handlers.ToggleObserver;
import app.display.handlers.ToolCheckedListener;
import app.display.handlers.ToolClickListener;
import app.display.handlers.OverlayViewModel;

import app.settings.dialog.OverlayResultListener;

import adclient.AdRequestData;
import adclient.AdRequestFactory;
import com.google.android.gms.ads.AdRequest;
import adsclient.FlagStore;

import adloader.AdLoader;
import adloader.AdLoaderBuilder;

import tasks.DeferredAction;

import adutil.AdExecutors;
import adutil.AdLog;

import viewcompat.ViewCompat;


import jvm.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.NativeAdData;
import com.google.android.gms.internal.ads.AdLoadFlags;
import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privinix.tools.display.R;
import com.privinix.tools.display.service.BrightnessFloatingViewService;
import com.privinix.tools.display.view.WaterfallLayout;

import activities.ComponentActivity;

import helpers.AppInfoHelper;
import adhelper.AdRequests;

import com.google.android.material.snackbar.Snackbar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import config.RemoteConfig;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import androidx.lifecycle.viewmodel.ViewModelProviderImpl;

import androidx.navigation.Navigation;

import util.BundleHelper;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Implements OverlayResultListener so the overlay flows can call notifyResult with a request code;
 * the view fields are bound in onCreateView and used by the later lifecycle callbacks.
 */
public class ToolFragment extends Fragment implements OverlayResultListener {
    /**
     * Both view models come from the activity's ViewModelStore, not this fragment's, so they
     * outlive this fragment's view; the ad cache relies on that to survive view recreation.
     */
    public OverlayViewModel viewModel;
    public AdViewModel adViewModel;
    
    // Native ad views
    public View nativeAdFrame;
    /**
     * Placeholder shown while an ad request runs; it is hidden again by hideNativeAd and
     * showNativeAd.
     */
    public ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Receives the loaded ad in showNativeAd; nativeAdFrame is the child that gets moved inside
     * mContainer.
     */
    public TemplateView nativeAdView;
    public NativeTemplateStyle nativeTemplateStyle;
    
    public SwitchCompat brightnessFloatingSwitch;
    public View wideColorGamutRow;
    public View hdrRow;
    public View hdrSdrRatioRow;
    public SwitchCompat hdrSdrRatioSwitch;
    public View touchSamplingRateRow;
    public View multitouchRow;
    public View defectivePixelDetectionRow;
    public SwitchCompat refreshRateSwitch;
    public View refreshRateRow;
    public View textScalerRow;
    public View screenModeRow;
    public View systemUiTunerRow;
    /**
     * Paired labels: only one is visible, swapped when the demo-mode component does not resolve.
     */
    public View systemUiTunerAvailable;
    public View systemUiTunerUnavailable;
    public View qColorRow;
    /**
     * Same swap as the demo-mode labels, driven by the QColor component lookup.
     */
    public View qColorAvailable;
    public View qColorUnavailable;

    /**
     * Grid holding the tool rows; its child indexes decide where the ad frame is reinserted.
     */
    public WaterfallLayout mContainer;

    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Supplies the string "tool_native_ad_pos" read in onCreateView.
     */
    public RemoteConfig firebaseRemoteConfig;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        // Both analytics and remote config are set here, before onCreateView and onResume read
        // them.
        firebaseRemoteConfig = RemoteConfig.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ComponentActivity owner = requireActivity();
        ViewModelStore store = owner.getViewModelStore();
        Factory factory = owner.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = owner.getDefaultViewModelCreationExtras();
        // Throws if the activity supplies no default factory, before any provider is built.
        Intrinsics.checkNotNull("factory", factory);
        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, creationExtras);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(OverlayViewModel.class);
        String viewModelName = viewModelClass.getQualifiedName();
        // getQualifiedName is null for local and anonymous classes, and the lookup key cannot be
        // formed without it.
        if (viewModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the qualified class name, so any default-key
        // lookup of this class on the activity gets the same instance.
        viewModel = (OverlayViewModel) provider.get(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(viewModelName));

        // Same lookup sequence, repeated for the ad view model on the same activity store.
        ComponentActivity adOwner = requireActivity();
        ViewModelStore adStore = adOwner.getViewModelStore();
        Factory adFactory = adOwner.getDefaultViewModelProviderFactory();
        CreationExtras adExtras = adOwner.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNull("factory", adFactory);
        ViewModelProviderImpl adProvider = new ViewModelProviderImpl(adStore, adFactory, adExtras);
        KClass adViewModelClass = Reflection.getOrCreateKotlinClass(AdViewModel.class);
        String adViewModelName = adViewModelClass.getQualifiedName();
        if (adViewModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        adViewModel = (AdViewModel) adProvider.get(adViewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(adViewModelName));
        
        // Inflated with attachToRoot false; the fragment returns the view and the container
        // attaches it.
        View view = inflater.inflate(2131558461, container, false);

        // Fields and view ids have different names; when changing the layout, trace each row by
        // the id it is bound to here.
        mContainer = view.findViewById(R.id.container);

        brightnessFloatingSwitch = view.findViewById(R.id.brightnessTimeSwitch);

        wideColorGamutRow = view.findViewById(R.id.brightnessSpeed);

        hdrRow = view.findViewById(R.id.brightnessTheme);

        hdrSdrRatioRow = view.findViewById(R.id.brightnessDebug);

        hdrSdrRatioSwitch = view.findViewById(R.id.handsFreeMode);

        touchSamplingRateRow = view.findViewById(R.id.brightnessP3);

        multitouchRow = view.findViewById(R.id.fpsSpeed);

        defectivePixelDetectionRow = view.findViewById(R.id.fpsTheme);

        refreshRateSwitch = view.findViewById(R.id.brightnessNightSwitch);

        refreshRateRow = view.findViewById(R.id.hdrBrightnessRange);

        textScalerRow = view.findViewById(R.id.antiGhosting);

        screenModeRow = view.findViewById(R.id.screenIdentifier);

        systemUiTunerRow = view.findViewById(R.id.updateDemoMode);
        systemUiTunerAvailable = view.findViewById(R.id.updateDemoModeOff);
        systemUiTunerUnavailable = view.findViewById(R.id.updateDemoModeInactive);

        qColorRow = view.findViewById(R.id.fakeNotificationBar);
        qColorAvailable = view.findViewById(R.id.fakeNotificationBarOn);
        qColorUnavailable = view.findViewById(R.id.fakeNotificationBarOff);

        // Initialize native ad views
        nativeAdFrame = view.findViewById(R.id.nativeAdFrame);
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);
        nativeAdView = view.findViewById(R.id.nativeAdView);
        nativeTemplateStyle = new NativeTemplateStyle();

        // Set spacing between grid items
        mContainer.setSpacing(0, (int) getResources().getDimension(2131166020));

        // The same boolean resource also picks the inset listener code, whether snackbars get the
        // extra e() call, and whether tools may open as dialogs.
        if (getResources().getBoolean(2131034119)) {
            mContainer.setColumns(2);
        } else {
            mContainer.setColumns(1);
        }

        // Animates the layout changes below, including the ad frame removal and reinsertion.
        mContainer.getLayoutTransition().setDuration(180);

        // Set the position of the native ad view in the layout
        int nativeAdPosition = 0;
        // A value that does not parse leaves the position at 0, and the ad frame stays where the
        // layout puts it.
        try {
            nativeAdPosition = Integer.parseInt(firebaseRemoteConfig.getString("tool_native_ad_pos"));
        } catch (NumberFormatException ignore) {}

        // For a nonzero value the frame is removed first and then added at value + 2; for example,
        // a value of 3 puts it at child index 5 of the container after removal.
        if (nativeAdPosition != 0) {
            mContainer.removeView(nativeAdFrame);
            mContainer.addView(nativeAdFrame, nativeAdPosition + 2);
        }

        // Bound to the view lifecycle owner, so the observers stop when the view is destroyed;
        // codes 0, 1 and 2 select which toggle each observer updates.
        viewModel.brightnessEnabled.observe(getViewLifecycleOwner(), new ToggleObserver(0, this));
        viewModel.fpsEnabled.observe(getViewLifecycleOwner(), new ToggleObserver(1, this));
        viewModel.hdrEnabled.observe(getViewLifecycleOwner(), new ToggleObserver(2, this));

        // Switch listeners share one class; code 0 here, 1 for the refresh-rate switch and 2 for
        // the HDR/SDR switch.
        brightnessFloatingSwitch.setOnCheckedChangeListener(new ToolCheckedListener(this,0));

        // Each row passes this fragment and its own code to ToolClickListener; the codes do not
        // follow the row order.
        wideColorGamutRow.setOnClickListener(new ToolClickListener(this,9));
        hdrRow.setOnClickListener(new ToolClickListener(this,0));
        hdrSdrRatioRow.setOnClickListener(new ToolClickListener(this,1));
        touchSamplingRateRow.setOnClickListener(new ToolClickListener(this,2));
        multitouchRow.setOnClickListener(new ToolClickListener(this,3));
        defectivePixelDetectionRow.setOnClickListener(new ToolClickListener(this,4));
        refreshRateRow.setOnClickListener(new ToolClickListener(this,5));
        textScalerRow.setOnClickListener(new ToolClickListener(this,6));
        systemUiTunerRow.setOnClickListener(new ToolClickListener(this,7));
        // The screen-mode page has no other way in: its row follows the graph's action to it.
        screenModeRow.setOnClickListener(v -> Navigation.findNavController(v).navigate(2131361881));

        // Disable the demo mode entry if System UI has no demo mode activity.
        Intent demoModeIntent = new Intent();
        // An explicit component is given, so resolveActivity checks only for that exact activity.
        demoModeIntent.setComponent(new ComponentName("com.android.systemui", "com.android.systemui.DemoMode"));
        // A null resolve result means no activity can handle the component. The entry is then
        // dimmed and disabled, and the "available" label is swapped for the "unavailable" one.
        if (requireActivity().getPackageManager().resolveActivity(demoModeIntent, 0) == null) {
            systemUiTunerRow.setAlpha(0.5f);
            systemUiTunerRow.setEnabled(false);
            systemUiTunerAvailable.setVisibility(View.GONE);
            systemUiTunerUnavailable.setVisibility(View.VISIBLE);
        }

        // The listener is set even when the lookup below disables the row; setEnabled(false) then
        // governs clicks.
        qColorRow.setOnClickListener(new ToolClickListener(this,8));

        // Disable this entry if the QColor activity is not available.
        Intent qColorIntent = new Intent();
        // Checked the same way as the demo-mode component, with flags 0.
        qColorIntent.setComponent(new ComponentName("com.qualcomm.qti.qcolor", "com.qualcomm.qti.qcolor.QColorActivity"));
        // Same pattern for this entry: dimmed, disabled, and the "available" label replaced by the
        // "unavailable" one.
        if (requireActivity().getPackageManager().resolveActivity(qColorIntent, 0) == null) {
            qColorRow.setAlpha(0.5f);
            qColorRow.setEnabled(false);
            qColorAvailable.setVisibility(View.GONE);
            qColorUnavailable.setVisibility(View.VISIBLE);
        }

        refreshRateSwitch.setOnCheckedChangeListener(new ToolCheckedListener(this,1));

        hdrSdrRatioSwitch.setOnCheckedChangeListener(new ToolCheckedListener(this,2));

        // Handle the subpage requested through the arguments
        Bundle extras = getArguments();
        // getArguments is null when the fragment was created without arguments.
        if (extras != null) {
            // Clearing mutates the bundle that getArguments returns, so on a later onCreateView it
            // is present but empty, and this lookup gives null.
            String open = extras.getString("subpage");

            if (open == null) {
                // There is no subpage specified in the arguments.
                extras.clear();
            } else {
                switch (open) {
                    case "refresh_rate":
                        // The click is logged under the same name as the subpage, before the
                        // dialog or page opens.
                        logToolClick("refresh_rate");
                        showFpsDialog();
                        // Clear the arguments so the subpage is not opened again.
                        extras.clear();
                        break;

                    case "hdr_sdr_ratio":
                        logToolClick("hdr_sdr_ratio");
                        showHdrSdrRatioDialog();
                        // Clear the arguments so the subpage is not opened again.
                        extras.clear();
                        break;

                    case "brightness_floating":
                        // Only the presence of "action" is checked; its value is never read.
                        String action = extras.getString("action");
                        if (action == null) {
                            // There is no action specified for the "brightness_floating" subpage.
                            extras.clear();
                        } else {
                            // Launch the floating brightness overlay.
                            startBrightnessFloatingService();

                            // Request updates for tiles.
                            viewModel.requestTileUpdates();
                            extras.clear();
                        }
                        break;

                    default:
                        // Unknown subpage was specified in the arguments.
                        extras.clear();
                        break;
                }
            }
        }

        // The header gets insets listener code 18 in the flagged layout and 19 otherwise.
        View listHeader = view.findViewById(R.id.list_header);

        if (getResources().getBoolean(2131034119)) {
            ViewCompat.setOnApplyWindowInsetsListener(listHeader, new InsetsPaddingListener(18));
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(listHeader, new InsetsPaddingListener(19));
        }

        // Load from cache if available
        if (((System.currentTimeMillis() - adViewModel.toolLastLoadTime) > 100000L)) {
            // The cached ad is too old
            adViewModel.setNativeAd(null);
            // setNativeAd(null) runs before the views are hidden, so the cache and the screen
            // agree; for example, an ad loaded 120000 ms ago is dropped here.
            hideNativeAd();
        } else {
            // For example, an ad loaded 60000 ms ago is shown again without a request; a null
            // cache leaves the ad views as they were inflated.
            NativeAdData nativeAd = adViewModel.toolNativeAd;

            if (nativeAd != null) {
                showNativeAd(nativeAd);
            }
        }

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Log screen view
        Bundle bundleScreenView = BundleHelper.bundleOf(
                "screen_name", "ToolFragment",
                "screen_class", "ToolFragment"
        );
        // Logged on every resume, not only on the first creation.
        firebaseAnalytics.logEvent("screen_view", bundleScreenView);

        // Load native ad
        if (((System.currentTimeMillis() - adViewModel.toolLastLoadTime) > 100000L)) {
            // The cached ad is too old
            adViewModel.setNativeAd(null);
            // The same 100000 ms age test as in onCreateView; only this path can start a new
            // request.
            hideNativeAd();

            // A request is made only while no ad is cached.
            if (adViewModel.toolNativeAd == null) {
                // Show the placeholder while loading
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                shimmerFrameLayout.c();
                // NativeAdLoadedListener with code 10 gets the loaded ad, and FragmentAdCallback
                // with code 1 gets the ad events; both hold this fragment.
                AdLoaderBuilder builder = new AdLoaderBuilder(adViewModel.getContext(), "ca-app-pub-0000000000000000/0000000000");
                builder.forNativeAd(new NativeAdLoadedListener(this, 10));
                builder.withAdListener(new FragmentAdCallback(1, this));
                AdLoader adLoader = builder.build();

                AdRequest.Builder listener = AdRequests.create(adViewModel.getContext());
                // The request is built from the requestData of the builder that AdRequests
                // creates.
                AdRequest adRequest = new AdRequest((AdRequestData) listener.requestData);

                Context context = adLoader.context;
                // The flags are initialized with the loader's context before they are read below.
                AdFlags.initialize(context);
                // The background path needs both the primary flag and the stored load flag to be
                // true.
                if ((Boolean) AdLoadFlags.primary.get()) {
                    AdFlag flag = AdFlags.loadFlag;
                    if ((Boolean) FlagStore.INSTANCE.flags.get(flag)) {
                        // Load the ad on a background thread
                        AdExecutors.background.execute(new DeferredAction(adLoader, 12, adRequest));
                        // The early return skips the reset at the end of the method, so
                        // reloadPending is cleared here first.
                        adViewModel.reloadPending = false;
                        return;
                    }
                }

                try {
                    // Otherwise the load goes straight through the loader's service on the calling
                    // thread; a RemoteException is only logged.
                    adLoader.service.loadAd(AdRequestFactory.create(context, adRequest));
                } catch (RemoteException e) {
                    AdLog.error("Failed to load ad.", e);
                }
            }
        } else if (adViewModel.reloadPending) {
            // The ad is still fresh but a reload was flagged: it is cleared and hidden, with no
            // new request on this resume.
            adViewModel.setNativeAd(null);
            hideNativeAd();
        }

        // Cleared on every path through this method.
        adViewModel.reloadPending = false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Stops the two switches from saving their checked state with the view hierarchy, so a
        // recreated view does not get it restored.
        refreshRateSwitch.setSaveEnabled(false);
        hdrSdrRatioSwitch.setSaveEnabled(false);
    }

    /**
     * Opens as a dialog on the parent fragment manager when isShowToolsInDialog allows it;
     * otherwise it navigates with the NavController found from the activity root view.
     */
    public final void showFpsDialog() {
        if (isShowToolsInDialog()) {
            FragmentManager fm = getParentFragmentManager();
            new FpsFragment().show(fm, "fps_fragment");
        } else {
            Navigation.findNavController(AppInfoHelper.getRootView(requireActivity())).navigate(2131361880);
        }
    }

    /**
     * Same dialog-or-navigate choice as showFpsDialog, with its own tag and destination.
     */
    public final void showHdrSdrRatioDialog() {
        if (isShowToolsInDialog()) {
            FragmentManager fm = getParentFragmentManager();
            new HdrSdrRatioFragment().show(fm, "hdr_sdr_ratio_fragment");
        } else {
            Navigation.findNavController(AppInfoHelper.getRootView(requireActivity())).navigate(2131361877);
        }
    }

    /**
     * Hides the placeholder and the ad but keeps nativeAdFrame, so its place in the grid is kept.
     */
    public final void hideNativeAd() {
        shimmerFrameLayout.d();
        shimmerFrameLayout.setVisibility(View.GONE);
        nativeAdView.setVisibility(View.GONE);
    }

    /**
     * A null ad is ignored; otherwise the placeholder is hidden, and the style is applied before
     * the ad data is set.
     */
    public final void showNativeAd(NativeAdData nativeAd) {
        // Update with the loaded native ad
        if (nativeAd == null) {
            return;
        }

        shimmerFrameLayout.d();
        shimmerFrameLayout.setVisibility(View.GONE);
        nativeAdView.setVisibility(View.VISIBLE);
        nativeAdView.setStyles(nativeTemplateStyle);
        nativeAdView.setNativeAd(nativeAd);
        nativeAdView.invalidate();
    }

    public final void logToolClick(String toolName) {
        Bundle bundleClick = new Bundle();
        bundleClick.putString("tool_name", toolName);
        firebaseAnalytics.logEvent("tool_fragment_tool_click", bundleClick);
    }

    /**
     * No overlay check happens here; the onActivityResult path calls this only after
     * canDrawOverlays is true.
     */
    public final void startBrightnessFloatingService() {
        Intent intent = new Intent(requireActivity(), BrightnessFloatingViewService.class);
        requireActivity().startService(intent);
    }

    /**
     * Short-circuit order: the preference is read only when both resource flags are true, and it
     * counts as true when unset.
     */
    public final boolean isShowToolsInDialog() {
        // Both resource flags must be set and the preference must allow it.
        return (getResources().getBoolean(2131034119) &&
                getResources().getBoolean(2131034118) &&
                PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("SHOW_TOOLS_IN_DIALOG", true));
    }

    /**
     * When the overlay settings screen cannot be resolved, a snackbar is shown and nothing is
     * launched. Otherwise codes map to request codes 1→2, 2→1 and 3→5, and any other code does
     * nothing. For example, notifyResult(2) launches with request 1, whose granted result starts
     * the brightness floating service.
     */
    @Override
    public final void notifyResult(int requestCode) {
        // Check whether the overlay permission settings screen can be opened.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireActivity().getPackageName()));

        if (intent.resolveActivity(requireActivity().getPackageManager()) == null) {
            Snackbar snackbar = Snackbar.h(requireActivity().findViewById(2131361986),
                    2132017244);

            if (!getResources().getBoolean(2131034119)) {
                snackbar.e();
            }

            snackbar.i();
            return;
        }

        // The request codes chosen here must match the cases in onActivityResult.
        switch (requestCode) {
            case 1:
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + requireActivity().getPackageName()));
                startActivityForResult(intent, 2);
                break;

            case 2:
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + requireActivity().getPackageName()));
                startActivityForResult(intent, 1);
                break;

            case 3:
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + requireActivity().getPackageName()));
                startActivityForResult(intent, 5);
                break;
        }
    }

    @Override
    public final void onActivityResult (int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Every case re-checks canDrawOverlays, because the result code from the settings screen
        // is not read.
        switch (requestCode) {
            case 1:
                if (!Settings.canDrawOverlays(requireActivity())) {
                    // Overlay permission was not granted.
                    Snackbar snackbar = Snackbar.h(requireActivity().findViewById(2131361986),
                            2132017206);

                    if (!getResources().getBoolean(2131034119)) {
                        snackbar.e();
                    }

                    snackbar.i();
                } else {
                    // User has granted the permission.
                    Snackbar snackbar = Snackbar.h(requireActivity().findViewById(2131361986),
                            2132017204);

                    if (!getResources().getBoolean(2131034119)) {
                        snackbar.e();
                    }

                    snackbar.i();

                    startBrightnessFloatingService();
                }

                break;

            case 2:
                if (!Settings.canDrawOverlays(requireActivity())) {
                    // Overlay permission was not granted.
                    Snackbar snackbar = Snackbar.h(requireActivity().findViewById(2131361986),
                            2132017496);

                    if (!getResources().getBoolean(2131034119)) {
                        snackbar.e();
                    }

                    snackbar.i();
                } else {
                    // User has granted the permission.
                    Snackbar snackbar = Snackbar.h(requireActivity().findViewById(2131361986),
                            2132017494);

                    if (!getResources().getBoolean(2131034119)) {
                        snackbar.e();
                    }

                    snackbar.i();

                    // The FPS overlay is started only while the activity is not finishing.
                    if (!requireActivity().isFinishing()) {
                        // Create the overlay view of FPS information.
                        viewModel.startFpsOverlay();
                    }
                }

                break;

            case 5:
                if (!Settings.canDrawOverlays(requireActivity())) {
                    // Overlay permission was not granted.
                    Snackbar snackbar = Snackbar.h(requireActivity().findViewById(2131361986),
                            2132017273);

                    if (!getResources().getBoolean(2131034119)) {
                        snackbar.e();
                    }

                    snackbar.i();
                } else {
                    // User has granted the permission.
                    Snackbar snackbar = Snackbar.h(requireActivity().findViewById(2131361986),
                            2132017271);

                    if (!getResources().getBoolean(2131034119)) {
                        snackbar.e();
                    }

                    snackbar.i();

                    if (!requireActivity().isFinishing()) {
                        // Loads the HDR settings with true, then sets hdrEnabled to TRUE, which
                        // notifies ToggleObserver code 2 while the view is alive.
                        viewModel.loadHdrSettings(true);
                        viewModel.hdrEnabled.setValue(Boolean.TRUE);
                    }
                }

                break;

            default:
                break;
        }

        // Runs after every request code, including ones no case handles.
        viewModel.requestTileUpdates();
    }
}
