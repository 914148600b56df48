/*
 * Main screen activity: it hosts the navigation graph, chooses between a navigation rail and a
 * bottom navigation bar, and gates analytics and ads behind a privacy-policy overlay. onCreate
 * gets the shared OverlayViewModel, binds the views, gets the NavController from the
 * NavHostFragment and sets up the window for edge-to-edge drawing. It then either shows the
 * consent overlay or starts ad setup, initAnalyticsAndAds and handleIntent. handleIntent turns
 * tile and shortcut launches into "fragment"/"subpage" extras and navigates to the tool page. The
 * app-wide packageName_preferences file holds the consent, ads and dialog-mode flags that several
 * methods read. Every method that uses navController depends on onCreate having found the
 * NavHostFragment.
 */
package com.privinix.tools.display.activity;

import tasks.CompleteListener;
import tasks.ConfigFetcher;
import tasks.StopCallback;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import androidx.core.view.WindowCompat;

import app.display.handlers.LayoutChangeListener;
import app.display.handlers.OverlayViewModel;

import coordinator.CoordinatorParams;

import viewcompat.ViewCompat;

import cutout.DisplayCutoutHelper;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.internal.ads.ConfigSettingsBuilder;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.SetUserPropertyTask;
import com.google.android.gms.internal.measurement.SetCollectionEnabledTask;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privinix.tools.display.service.tile.BrightnessTileService;
import com.privinix.tools.display.service.tile.HdrSdrRatioTileService;
import com.privinix.tools.display.service.tile.RefreshRateTileService;

import collection.DataCollection;

import androidx.appcompat.app.AppCompatActivity;

import bottomnav.BottomNavListener;

import analytics.AnalyticsCollection;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.insets.InsetsPaddingListener;

import lifecycle.SupportLifecycleFragmentImpl;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.WeakHashMap;

import androidx.navigation.ui.AppBarConfiguration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import navclick.NavigationClickListener;

import androidx.navigation.ui.NavigationUI;

import util.ReceiverUtil;

import androidx.lifecycle.viewmodel.ViewModelProviderImpl;

import widget.ActionButton;
import widget.StyledCheckBox;

import config.RemoteConfig;
import remoteconfig.FetchSettingsTask;

import androidx.navigation.NavController;

import toolbarui.DestinationChangedListener;

import callbacks.ConfigCallback;

import app.startup.AdsInitTask;
import app.startup.ActivityMenuListener;
import app.startup.PolicyDialogClickListener;
import app.startup.PrivacyPolicyLinkSpan;
import app.startup.SplashExitAnimator;

public class NewMainActivity extends AppCompatActivity {

    // ── NavController (hosted inside NavHostFragment) ─────────────
    public NavController navController;
    /**
     * navController is only assigned when this fragment is found in the content layout.
     */
    public NavHostFragment navHostFragment;

    // ── Layout views ──────────────────────────────────────────────
    public View mainContainer;
    public CollapsingToolbarLayout collapsingToolbar;
    public Toolbar toolbar;
    public NavigationRailView navigationRail;
    public BottomNavigationView bottomNavigation;

    // ── App bar configuration ─────────────────────────────────────
    public AppBarConfiguration appBarConfiguration;

    // ── Privacy policy consent overlay ────────────────────────────
    public View consentView;

    // ── Shared state ──────────────────────────────────────────────
    public OverlayViewModel viewModel;
    /**
     * Assigned in onCreateOptionsMenu; onPrepareOptionsMenu reads it.
     */
    public MenuItem showToolsMenuItem;
    public FirebaseAnalytics firebaseAnalytics;
    public RemoteConfig remoteConfig;

    // ── Bottom navigation visibility ──────────────────────────────

    /**
     * Shows the bottom navigation on the four top-level destinations and
     * hides it elsewhere. Does nothing when the navigation rail is used.
     */
    public final void updateBottomNavigationVisibility() {
        // The same resource flag that onCreate uses to choose the rail. When it is true the bottom
        // bar is already GONE, so nothing is done.
        if (getResources().getBoolean(2131034119)) {
            return;
        }
        // The four ids below are the same top-level destinations that onCreate passes to
        // AppBarConfiguration.
        int currentDest = navController.getCurrentDestination().id;
        // To hide the bar, it slides down first and is then set GONE. To show it, it is set
        // VISIBLE before slideUp so that the slide can be seen.
        if (currentDest != 2131362311 && currentDest != 2131362310
                && currentDest != 2131362312 && currentDest != 2131362302) {
            ((HideBottomViewOnScrollBehavior) ((CoordinatorParams) bottomNavigation.getLayoutParams()).behavior)
                    .slideDown(bottomNavigation);
            bottomNavigation.setVisibility(View.GONE);
        } else {
            bottomNavigation.setVisibility(View.VISIBLE);
            ((HideBottomViewOnScrollBehavior) ((CoordinatorParams) bottomNavigation.getLayoutParams()).behavior)
                    .slideUp(bottomNavigation);
        }
    }

    // ── Lifecycle ────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Custom splash exit animation (Android 12+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && getSplashScreen() != null) {
            // getSplashScreen exists only from API 31, which is why the version check comes before
            // the call.
            getSplashScreen().setOnExitAnimationListener(new SplashExitAnimator());
        }

        // Initialize Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Obtain Remote Config singleton
        remoteConfig = RemoteConfig.getInstance();

        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        // Builds the provider from this activity's store, factory and creation extras, the same
        // inputs a default ViewModelProvider uses.
        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(OverlayViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // A local or anonymous class has no qualified name, so no key can be built for it.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default prefix plus the class name, the same key the default provider
        // uses. Any code that asks this activity's store for OverlayViewModel therefore gets this
        // same instance, and it survives configuration changes.
        viewModel = (OverlayViewModel) provider.getViewModel(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        // Bind views
        setContentView(2131558428);
        mainContainer = findViewById(2131362215);
        toolbar = findViewById(2131362606);
        bottomNavigation = findViewById(2131362301);
        collapsingToolbar = findViewById(2131361975);
        navigationRail = findViewById(2131362300);

        // Grab NavController from the NavHostFragment in the XML
        navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(2131362298);
        if (navHostFragment != null) {
            // Reads the host's lazily created controller.
            navController = (NavController) navHostFragment.navHostControllerLazy.getValue();
        }

        // Configure AppBarConfiguration — top-level destinations don't show
        // the back arrow in the toolbar.
        int[] topLevelIds = {2131362311, 2131362310, 2131362312, 2131362302};
        // Copies the four top-level ids into a set; for these destinations the toolbar shows no up
        // arrow.
        HashSet<Integer> topLevelDestinations = new HashSet<>();
        for (int index = 0; index < 4; index++) {
            topLevelDestinations.add(topLevelIds[index]);
        }
        appBarConfiguration = new AppBarConfiguration(topLevelDestinations, 8);

        // Set up the toolbar
        setSupportActionBar(toolbar);

        // Display cutout mode
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The cutout helper is chosen by API level. Below API 28 the attributes are written back
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DisplayCutoutHelper.setCutoutModeApi30(lp);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutoutHelper.setCutoutModeApi28(lp);
        }
        // getAttributes returns the parameters, and the changes only reach the window when
        // setAttributes is called.
        getWindow().setAttributes(lp);

        // Content is drawn behind the system bars. The insets listeners below then pad the rail
        // and the bottom bar away from them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Transparent nav bar on gesture navigation
        int navBarId = getResources().getIdentifier(
                "config_navBarInteractionMode", "integer", "android");
        // The platform resource is looked up by name. An id of 0 means it is absent, and the mode
        // is then treated as 0. A value of 2 is the gestural navigation mode.
        int navBarType = navBarId > 0 ? getResources().getInteger(navBarId) : 0;
        if (navBarType == 2) {
            if (ReceiverUtil.isTranslucentNavigationNeeded()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            } else {
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
            }
        }

        // Window insets for the navigation rail and the bottom navigation
        ViewCompat.setOnApplyWindowInsetsListener(navigationRail, new InsetsPaddingListener(6));
        ViewCompat.setOnApplyWindowInsetsListener(bottomNavigation, new InsetsPaddingListener(7));

        // Collapsing toolbar title follows the destination; toolbar handles up navigation
        navController.addOnDestinationChangedListener(new DestinationChangedListener(collapsingToolbar, toolbar, appBarConfiguration));

        toolbar.setNavigationOnClickListener(new NavigationClickListener(navController, 1, appBarConfiguration));

        // ── Adaptive navigation: Rail vs Bottom Nav ──
        boolean isTablet = getResources().getBoolean(2131034119);
        if (isTablet) {
            bottomNavigation.setVisibility(View.GONE);
            navigationRail.setVisibility(View.VISIBLE);
        } else {
            navigationRail.setVisibility(View.GONE);
            bottomNavigation.setVisibility(View.VISIBLE);
        }

        // Wire NavigationUI to the navigation bar/rail
        NavigationUI.setupWithNavController(
                navigationRail,
                navController);
        NavigationUI.setupWithNavController(
                bottomNavigation,
                navController);

        // Set after setupWithNavController, so this listener replaces the one NavigationUI
        // installed and handles item taps itself.
        bottomNavigation.setOnItemSelectedListener(new BottomNavListener(this, 22));

        // Track back stack changes of the nav host's child fragments
        Fragment host = navHostFragment;
        if (host != null) {
            FragmentManager childFragmentManager = host.getChildFragmentManager();
            ActivityMenuListener menuListener = new ActivityMenuListener(this);
            // The listener list on the child fragment manager is created on first use.
            if (childFragmentManager.backStackChangeListeners == null) {
                childFragmentManager.backStackChangeListeners = new ArrayList<>();
            }
            childFragmentManager.backStackChangeListeners.add(menuListener);

            // Posts the first ad setup task to the main thread after a 16 ms delay.
            new Handler(getMainLooper())
                    .postDelayed(new AdsInitTask(this, 0), 16L);

            // Set initial AppBarLayout expansion state
            updateAppBarExpanded();
        }

        // ── Consent / Privacy Policy overlay ──────────────────────
        SharedPreferences mainPrefs =
                getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // Defaults to false, so the overlay appears until the user agrees.
        boolean policyAgreed =
                mainPrefs.getBoolean("PRIVACY_POLICY_AGREED_KEY", false);

        if (policyAgreed) {
            // User already agreed
            new Thread(new AdsInitTask(this, 1)).start();
            initAnalyticsAndAds();

            // Handle intent from tile or shortcut
            if (savedInstanceState == null) {
                handleIntent(getIntent());
            }
        } else {
            // Not agreed yet — show the overlay dialog
            mainContainer = findViewById(2131362215);

            // Inflated with no parent and added to the decor view below, so it covers the whole
            // window, toolbar included.
            consentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(2131558542, null);

            AppCompatTextView consentText = consentView.findViewById(2131362386);
            String policyText = getString(2132017486);
            SpannableString spannableString = new SpannableString(policyText);
            PrivacyPolicyLinkSpan privacySpan = new PrivacyPolicyLinkSpan(this);
            // The span covers the first place the link text appears in the policy text. If it does
            // not appear, start is -1 and setSpan throws.
            int start = spannableString.toString().indexOf(getString(2132017487));
            int end = start + getString(2132017487).length();
            spannableString.setSpan(privacySpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            consentText.setText(spannableString);
            // Without a LinkMovementMethod, taps on spans in a TextView are not passed to the
            // span.
            consentText.setMovementMethod(LinkMovementMethod.getInstance());

            StyledCheckBox personalAdsCheckBox = consentView.findViewById(2131362385);

            ActionButton agreeButton = consentView.findViewById(2131362379);
            // Both buttons share one listener class and are told apart by mode 0 or 1. Each gets
            // the checkbox so it can read the personalized-ads choice.
            agreeButton.setOnClickListener(new PolicyDialogClickListener(this, personalAdsCheckBox, 0));

            ActionButton disagreeButton = consentView.findViewById(2131362383);
            disagreeButton.setOnClickListener(new PolicyDialogClickListener(this, personalAdsCheckBox, 1));

            consentView.addOnLayoutChangeListener(
                    new LayoutChangeListener(this, 4));

            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            // -1 is MATCH_PARENT for both width and height.
            decorView.addView(consentView, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    // ── Options Menu ──────────────────────────────────────────────

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689474, menu);
        // The item's id is the same one onOptionsItemSelected checks for the dialog-mode toggle.
        showToolsMenuItem = menu.findItem(2131361907);
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        // Defaults to true, which matches the default used elsewhere for this key.
        boolean checked = prefs.getBoolean("SHOW_TOOLS_IN_DIALOG", true);
        showToolsMenuItem.setChecked(checked);
        return true;
    }

    // ── Tile / Shortcut Intent handling ───────────────────────────

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent for an activity that is already running goes through the same tile and
        // shortcut mapping.
        handleIntent(intent);
    }

    /**
     * Translates tile and shortcut intents into tool sub-page extras, then
     * selects the tool page and navigates with those extras.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) return;

        // Android 8.0 and above: map the component name of a tile to tool extras
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Tile launches carry the tile service's component. A class that matches none of the
            // three services adds an empty bundle, leaving the extras unchanged.
            ComponentName componentName = intent.getParcelableExtra(Intent.EXTRA_COMPONENT_NAME);
            if (componentName != null) {
                Bundle extras = new Bundle();
                String className = componentName.getClassName();
                if (className.equals(BrightnessTileService.class.getName())) {
                    extras.putString("fragment", "tool");
                    extras.putString("subpage", "brightness_floating");
                } else if (className.equals(RefreshRateTileService.class.getName())) {
                    extras.putString("fragment", "tool");
                    extras.putString("subpage", "refresh_rate");
                } else if (className.equals(HdrSdrRatioTileService.class.getName())) {
                    extras.putString("fragment", "tool");
                    extras.putString("subpage", "hdr_sdr_ratio");
                }
                intent.putExtras(extras);
            }
        }

        // Android 7.1 and above: map shortcut actions to tool extras
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            String action = intent.getAction();
            Bundle extras = null;
            // Each shortcut action maps to the same tool sub-page keys as its tile.
            if ("com.privinix.tools.display.action.refreshrate".equals(action)) {
                extras = new Bundle();
                extras.putString("fragment", "tool");
                extras.putString("subpage", "refresh_rate");
            } else if ("com.privinix.tools.display.action.hdrsdrratio".equals(action)) {
                extras = new Bundle();
                extras.putString("fragment", "tool");
                extras.putString("subpage", "hdr_sdr_ratio");
            } else if ("com.privinix.tools.display.action.brightness".equals(action)) {
                extras = new Bundle();
                extras.putString("fragment", "tool");
                extras.putString("subpage", "brightness_floating");
            }
            if (extras != null) {
                intent.putExtras(extras);
            }
        }

        // putExtras overwrites existing keys. If an intent carried both a tile component and a
        // shortcut action, the shortcut's subpage would therefore win.
        Bundle extras = intent.getExtras();
        if (extras == null) return;

        String fragmentValue = extras.getString("fragment");
        if (fragmentValue == null) return;

        if (fragmentValue.equals("tool")) {
            // Select the tool page and pop back to it
            bottomNavigation.setSelectedItemId(2131362312);
            navController.popBackStack(2131362312, false);
            // Then navigate on with the subpage extras
            navController.navigate(
                    2131361879,
                    extras,
                    null);
        }
    }

    // ── Options Menu ──────────────────────────────────────────────

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up button.
        if (item.getItemId() == android.R.id.home) {
            navController.navigateUp();
            return true;
        }
        if (item.getItemId() == 2131361907) {
            // The new checked state is stored and then logged, so the analytics event records the
            // value that was just saved.
            item.setChecked(!item.isChecked());
            getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE)
                    .edit()
                    .putBoolean("SHOW_TOOLS_IN_DIALOG", item.isChecked())
                    .apply();

            Bundle bundle = new Bundle();
            bundle.putBoolean("is_checked", item.isChecked());
            firebaseAnalytics.logEvent("tools_dialog_mode_switch_click", bundle);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ── NavigationUI Toolbar integration ──────────────────────────

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Show the dialog-mode item only on the tool page, and only where the resource flag allows it
        int currentDest = navController.getCurrentDestination().id;
        // Example: on the tool destination with the resource flag false, the item stays hidden.
        boolean showTools = currentDest == 2131362312
                && getResources().getBoolean(2131034118);
        showToolsMenuItem.setVisible(showTools);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Refreshes the view model's state when the window regains focus.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Refreshes the view model's tile, refresh-rate, brightness and HDR state, which may
            // have changed while the window was unfocused.
            viewModel.requestTileUpdates();
            viewModel.loadFpsSettings();
            viewModel.refreshBrightnessState();
            viewModel.refreshHdrState();
        }
    }

    // ── NavigationUI Toolbar integration ──────────────────────────

    @Override
    public final boolean onSupportNavigateUp() {
        return navController.navigateUp();
    }

    // ── App Bar Expansion ─────────────────────────────────────────

    /**
     * Sets the AppBarLayout's expanded state based on the current destination.
     * The app bar is collapsed on three destinations and whenever the
     * navigation rail is used; otherwise it is expanded.
     */
    public final void updateAppBarExpanded() {
        // The first id is also one of the four top-level destinations.
        int currentDest = navController.getCurrentDestination().id;
        boolean keepCollapsed = currentDest == 2131362311
                || currentDest == 2131362552
                || currentDest == 2131362006;
        boolean isTablet = getResources().getBoolean(2131034119);
        // The collapsing toolbar must be a direct child of an AppBarLayout, or this cast fails.
        AppBarLayout appBarLayout = (AppBarLayout) collapsingToolbar.getParent();
        // Expanded only on a destination outside the three and without the rail. On a tablet
        // layout it stays collapsed on every destination.
        appBarLayout.setExpanded(!keepCollapsed && !isTablet);
    }

    // ── Analytics & Remote Config setup ───────────────────────────

    /**
     * Initializes Firebase Analytics and Remote Config, applies the stored
     * consent choices, and starts a Remote Config fetch. Called once the
     * privacy policy is agreed.
     */
    public final void initAnalyticsAndAds() {
        // Fetched again here because this method is also called from outside onCreate.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        remoteConfig = RemoteConfig.getInstance();

        // Set personalized ads user property
        boolean personalAds = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE)
                .getBoolean("PERSONAL_ADS_KEY", false);
        FirebaseAnalytics analytics = firebaseAnalytics;
        String personalAdsValue = personalAds ? "true" : "false";
        MeasurementClient measurement = analytics.measurement;
        // The user property takes a string, so the stored boolean is sent as "true" or "false".
        measurement.runTask(new SetUserPropertyTask(measurement, null, "allow_personalized_ads", personalAdsValue, false, 0));

        // Disable analytics in test lab environments
        String testLab = Settings.System.getString(getContentResolver(), "firebase.test.lab");
        FirebaseAnalytics collectionAnalytics = firebaseAnalytics;
        Boolean collectionEnabled = !"true".equals(testLab);
        MeasurementClient collectionClient = collectionAnalytics.measurement;
        collectionClient.runTask(new SetCollectionEnabledTask(collectionClient, collectionEnabled, 0));

        // Enable/disable Firebase based on optimization consent
        boolean optimizationEnabled = getSharedPreferences(
                getPackageName() + "_preferences", MODE_PRIVATE)
                .getBoolean("FIREBASE_OPTIMIZATION_KEY", true);
        // Both collection switches follow the optimization consent, which defaults to true when it
        // was never stored.
        AnalyticsCollection.getInstance().setEnabled(optimizationEnabled);
        DataCollection.getInstance().setEnabled(optimizationEnabled);

        // One-hour minimum interval between fetches
        ConfigSettingsBuilder settingsBuilder = new ConfigSettingsBuilder(1);
        // Caps fetches at one per 3600 seconds, one hour.
        settingsBuilder.minimumFetchIntervalInSeconds = 3600L;
        // Only the timeout and the minimum interval are copied into the settings object that is
        // applied.
        ConfigSettingsBuilder configSettings = new ConfigSettingsBuilder();
        configSettings.fetchTimeoutInSeconds = settingsBuilder.fetchTimeoutInSeconds;
        configSettings.minimumFetchIntervalInSeconds = settingsBuilder.minimumFetchIntervalInSeconds;

        RemoteConfig config = remoteConfig;
        FetchSettingsTask settingsTask = new FetchSettingsTask(config, 0, configSettings);
        // The settings are applied on Remote Config's own executor rather than on this thread.
        Tasks.call(config.executor, settingsTask);

        // Listen for the fetch result, bound to this activity's lifecycle
        ConfigFetcher updateTask = remoteConfig.fetch();
        ConfigCallback configCallback = new ConfigCallback(2);
        // The callback is delivered on the main thread when the fetch completes.
        CompleteListener completeListener = new CompleteListener(TaskExecutors.MAIN_THREAD, configCallback);
        updateTask.listeners.add(completeListener);

        // A process-wide weak map caches, for each activity, a headless lifecycle fragment. The
        // weak key and weak value keep the cache from holding on to a finished activity or
        // fragment.
        WeakHashMap fragmentRefs = SupportLifecycleFragmentImpl.fragmentRefs;
        Reference reference = (WeakReference) fragmentRefs.get(this);
        SupportLifecycleFragmentImpl lifecycleFragment;
        // On a cache miss or a cleared reference, an existing fragment is looked up by its tag
        // before a new one is created.
        if (reference == null || (lifecycleFragment = (SupportLifecycleFragmentImpl) reference.get()) == null) {
            try {
                lifecycleFragment = (SupportLifecycleFragmentImpl) getSupportFragmentManager()
                        .findFragmentByTag("SLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                throw new IllegalStateException("Fragment with tag SLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                        e);
            }
            // A fragment that is being removed cannot be reused, so a new one is added.
            // commitInternal(true) commits even if state has already been saved.
            if (lifecycleFragment == null || lifecycleFragment.removing) {
                lifecycleFragment = new SupportLifecycleFragmentImpl();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                transaction.doAddOp(0, lifecycleFragment, "SLifecycleFragmentImpl", 1);
                transaction.commitInternal(true);
            }
            fragmentRefs.put(this, new WeakReference<>(lifecycleFragment));
        }
        StopCallback stopCallback;
        // The fragment's callback map is read under the fragment's lock. An existing stop callback
        // is reused, otherwise a new one is made.
        synchronized (lifecycleFragment) {
            stopCallback = StopCallback.class.cast(((Map) lifecycleFragment.callbackHolder.callbacks).get("TaskOnStopCallback"));
            if (stopCallback == null) {
                stopCallback = new StopCallback(lifecycleFragment);
            }
        }
        // The completion listener is registered with the stop callback, which ties it to the
        // activity's lifecycle.
        stopCallback.addListener(completeListener);

        // The fetch starts only after the listener is attached, so the completion cannot happen
        // before the listener exists.
        updateTask.startFetch();
    }
}
