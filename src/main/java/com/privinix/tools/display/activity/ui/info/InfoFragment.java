/*
 * Shows display statistics in a data-bound page and fills two native ad slots around it.
 * onCreateView gets the info and ad view models from the host activity's store and binds the info
 * model to the layout. It then shapes the grid from the has_sub_content resource and shows any
 * cached ad that is still young enough. onResume logs a screen view and, for each slot whose
 * cached ad is too old, clears it, shows a shimmer and starts a new load. The medium slot is used
 * only when remote config info_more_ads is "1". onStart and onStop register and unregister the
 * window layout listener as a pair.
 */
package com.privinix.tools.display.activity.ui.info;

import ads.AdViewModel;

import app.binding.AbstractStatsPageBinding;
import app.binding.StatsPageBinding;

import app.display.DisplayInfoViewModel;
import app.display.DisplayUpdateListener;
import app.display.InfoFragmentAdCallback;
import app.display.InfoFragmentAdLoadedListener;

import com.google.android.gms.ads.AdRequest;
import adclient.AdRequestData;
import adsclient.FlagStore;
import adclient.AdRequestFactory;

import viewcompat.ViewCompat;


import windowinfo.InfoTrackerFactory;
import windowadapter.LayoutListenerRegistry;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import adhelper.AdRequests;

import adloader.AdLoader;
import adloader.AdLoaderBuilder;

import adutil.AdExecutors;
import adutil.AdLog;

import tasks.DeferredAction;

import androidx.databinding.DataBindingUtil;

import refresh.RefreshListener;

import executor.CallbackExecutor;

import app.insets.InsetsPaddingListener;

import util.BundleHelper;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.NativeAdData;
import com.google.android.gms.internal.ads.AdLoadFlags;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.privinix.tools.display.R;

import activities.ComponentActivity;


import androidx.fragment.app.Fragment;

import config.RemoteConfig;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.ViewModelProviderImpl;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import androidx.appcompat.app.AppCompatActivity;

public class InfoFragment extends Fragment {

    public RemoteConfig remoteConfig;
    public AdViewModel adViewModel;
    public DisplayInfoViewModel infoViewModel;
    public NativeTemplateStyle adStyles;
    public FirebaseAnalytics analytics;
    public ShimmerFrameLayout smallAdShimmer;
    public TemplateView smallAdView;
    public ShimmerFrameLayout mediumAdShimmer;
    public TemplateView mediumAdView;
    public ConstraintLayout adContainer;
    /**
     * Host activity saved in onAttach; onCreate and onCreateView both read it, so they depend on
     * onAttach having run first.
     */
    public AppCompatActivity hostContext;
    /**
     * Created in onCreateView and used by onStart and onStop, which the fragment lifecycle runs
     * after view creation.
     */
    public LayoutListenerRegistry layoutInfoTracker;
    /**
     * A single final instance, so the object handed to addListener in onStart is the same one
     * removeListener gets in onStop.
     */
    public final DisplayUpdateListener layoutInfoListener = new DisplayUpdateListener(this, 0);

    @Override
    public final void onAttach(AppCompatActivity context) {
        super.onAttach(context);
        this.hostContext = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both singletons are fetched once per fragment instance; remoteConfig is read again on
        // every onResume to decide on the medium slot.
        analytics = FirebaseAnalytics.getInstance(hostContext);
        remoteConfig = RemoteConfig.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        //从Activity获取ViewModel
        ComponentActivity infoActivity = requireActivity();
        // Uses the activity's store rather than the fragment's, so the model outlives this
        // fragment and is shared with any other fragment of the same activity that asks with the
        // same key.
        ViewModelStore infoStore = infoActivity.getViewModelStore();
        ViewModelProvider.Factory infoFactory = infoActivity.getDefaultViewModelProviderFactory();
        CreationExtras infoExtras = infoActivity.getDefaultViewModelCreationExtras();
        ViewModelProviderImpl infoProvider = new ViewModelProviderImpl(infoStore, infoFactory, infoExtras);
        KClass infoClass = Reflection.getOrCreateKotlinClass(DisplayInfoViewModel.class);
        String infoClassName = infoClass.getQualifiedName();
        // getQualifiedName returns null for local and anonymous classes, which have no name to
        // build the key from.
        if (infoClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix followed by the class name, so repeated lookups in
        // this store return one instance instead of creating a new one.
        infoViewModel = (DisplayInfoViewModel) infoProvider.get(infoClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(infoClassName));

        // The same lookup is repeated for the ad model, whose cached ads, timestamps and request
        // markers live as long as the activity's store.
        ComponentActivity adActivity = requireActivity();
        ViewModelStore adStore = adActivity.getViewModelStore();
        ViewModelProvider.Factory adFactory = adActivity.getDefaultViewModelProviderFactory();
        CreationExtras adExtras = adActivity.getDefaultViewModelCreationExtras();
        ViewModelProviderImpl adProvider = new ViewModelProviderImpl(adStore, adFactory, adExtras);
        KClass adClass = Reflection.getOrCreateKotlinClass(AdViewModel.class);
        String adClassName = adClass.getQualifiedName();
        if (adClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        adViewModel = (AdViewModel) adProvider.get(adClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(adClassName));
        // Wraps a window layout tracker for the host activity; nothing is delivered until onStart
        // adds the listener.
        layoutInfoTracker = new LayoutListenerRegistry(InfoTrackerFactory.forActivity(hostContext));

        AbstractStatsPageBinding binding = (AbstractStatsPageBinding) DataBindingUtil.inflate(R.layout.fragment_info, inflater, container);

        //绑定ViewModel并请求重新绑定
        DisplayInfoViewModel viewModel = infoViewModel;
        // The model is written straight into the generated binding field, so the rebind has to be
        // requested by hand below.
        StatsPageBinding statsBinding = (StatsPageBinding) binding;
        statsBinding.viewModel = viewModel;
        synchronized (statsBinding) {
            // The view-model bit is marked dirty under the binding's lock before the rebind is
            // requested, so the pending pass re-evaluates the expressions that read the model;
            // without it the new model would not be picked up.
            statsBinding.dirtyFlagsLow |= 0x400000000L;
        }
        statsBinding.notifyBindingChanged();
        statsBinding.requestRebind();
        // LiveData in the layout follows the view lifecycle rather than the fragment's, so
        // observers stop when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        LinearLayoutCompat contentLayout = binding.contentLayout;
        // has_sub_content chooses the insets padding variant here and the grid shape further down;
        // both read the same resource, so they always agree.
        if (getResources().getBoolean(R.bool.has_sub_content)) {
            InsetsPaddingListener listener = new InsetsPaddingListener(4);
            ViewCompat.setOnApplyWindowInsetsListener(contentLayout, listener);
        } else {
            InsetsPaddingListener listener = new InsetsPaddingListener(5);
            ViewCompat.setOnApplyWindowInsetsListener(contentLayout, listener);
        }

        ViewGroup cardsContainer = binding.themedViewB;
        // Children that appear in the cards container animate in over 180 ms.
        cardsContainer.getLayoutTransition().enableTransitionType(LayoutTransition.APPEARING);
        cardsContainer.getLayoutTransition().setDuration(180);


        adContainer = binding.themedViewA;
        // The ad container gets the same 180 ms appear animation, so ads slide in when a slot
        // becomes visible.
        adContainer.getLayoutTransition().enableTransitionType(LayoutTransition.APPEARING);
        adContainer.getLayoutTransition().setDuration(180);


        smallAdShimmer = binding.smallShimmer;
        mediumAdShimmer = binding.mediumShimmer;
        smallAdView = binding.smallAd;
        mediumAdView = binding.mediumAd;

        // A fresh default style, applied to either template view each time an ad is shown.
        adStyles = new NativeTemplateStyle();

        //查看广告
        if (System.currentTimeMillis() - adViewModel.smallAdTime > 100000L) {
            // A small ad older than 100000 ms (100 s) is dropped and its slot hidden: one stored
            // 120 s ago gives 120000 > 100000. A younger cached ad is shown at once without a new
            // request.
            adViewModel.setSmallAd(null);
            hideSmallAd();
        } else {
            NativeAdData nativeAd = adViewModel.smallNativeAd;
            if (nativeAd != null) {
                showSmallAd(nativeAd);
            }
        }

        // Any value other than "1", including null, turns the medium slot off and hides the whole
        // ad container.
        if ("1".equals(remoteConfig.getString("info_more_ads"))) {
            // The medium ad may be older, up to 150000 ms; one stored 120 s ago is kept and shown
            // here, while a small ad of the same age would be dropped.
            if (System.currentTimeMillis() - adViewModel.mediumAdTime > 150000L) {
                adViewModel.setMediumAd(null);
                hideMediumAd();
            } else {
                NativeAdData nativeAd = adViewModel.mediumNativeAd;
                if (nativeAd != null) {
                    showMediumAd(nativeAd);
                }
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }

        if (getResources().getBoolean(R.bool.has_sub_content)) {
            // Two columns with 8-unit spacing when has_sub_content is true, otherwise a single
            // column with no spacing.
            binding.infoGrid.setSpacing(8, 8);
            binding.infoGrid.setColumns(2);
        } else {
            binding.infoGrid.setSpacing(0, 0);
            binding.infoGrid.setColumns(1);
        }

        binding.refreshLayout.setColorSchemeResources(R.color.second_blue);
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(BundleHelper.resolveColor(hostContext, 5));
        // Pull-to-refresh is handled by RefreshListener, which receives this fragment and the
        // binding.
        binding.refreshLayout.setOnRefreshListener(new RefreshListener(this, 2, binding));

        // The indicator is set, refresh runs, and the indicator is cleared as soon as refresh
        // returns, so no spinner is left showing after creation.
        binding.refreshLayout.setRefreshing(true);
        infoViewModel.refresh();
        binding.refreshLayout.setRefreshing(false);

        return binding.root;
    }

    @Override
    public final void onResume() {
        called = true;
        //屏幕分析
        Bundle bundle = BundleHelper.bundleOf(FirebaseAnalytics.Param.SCREEN_NAME,
                "InfoFragment", FirebaseAnalytics.Param.SCREEN_CLASS, "InfoFragment");
        // Logs a screen_view event on every resume, not only when the view is first created.
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        //加载Ad
        if (System.currentTimeMillis() - adViewModel.smallAdTime > 100000L) {
            // Same 100 s rule as in onCreateView; a stale ad is cleared before a reload is
            // considered.
            adViewModel.setSmallAd(null);
            hideSmallAd();
            // A load starts only when the model holds no small ad after the clear.
            if (adViewModel.smallNativeAd == null) {
                smallAdShimmer.setVisibility(View.VISIBLE);
                smallAdShimmer.c();

                AdLoaderBuilder builder =
                        new AdLoaderBuilder(adViewModel.getContext(),
                                "YOUR_SMALL_AD_UNIT_ID");
                builder.forNativeAd(new InfoFragmentAdLoadedListener(this, 1));
                builder.setFailListener(new InfoFragmentAdCallback(this, 0));
                AdLoader loader = builder.build();
                AdRequest.Builder requestData = AdRequests.create(adViewModel.getContext());
                // The request wraps the data built by AdRequests.create for the ad model's
                // context.
                AdRequest request = new AdRequest((AdRequestData) requestData.data);
                Context loaderContext = loader.context;
                // Flags are initialised with the loader's context before they are read in the next
                // condition.
                AdFlags.initialize(loaderContext);
                //满足条件时在后台线程加载广告
                if ((Boolean) AdLoadFlags.primary.get() && (Boolean) FlagStore.INSTANCE.flags.get(AdFlags.loadFlag)) {
                    // When both flags are true the load is posted to the background executor;
                    // otherwise it is issued directly on this thread, where a RemoteException is
                    // only logged and the shimmer stays as set above.
                    AdExecutors.background.execute(new DeferredAction(loader, 12, request));
                } else {
                    try {
                        loader.service.loadAd(AdRequestFactory.create(loaderContext, request));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to load ad.", e);
                    }
                }
            }
        } else {
            // For an ad still under 100 s old, the slot is cleared only when smallRequested is
            // set.
            if (adViewModel.smallRequested) {
                adViewModel.setSmallAd(null);
                hideSmallAd();
            }
        }

        if ("1".equals(remoteConfig.getString("info_more_ads"))) {
            // The medium slot repeats the same sequence with its own ad unit and the 150 s limit.
            if (System.currentTimeMillis() - adViewModel.mediumAdTime > 150000L) {
                adViewModel.setMediumAd(null);
                hideMediumAd();
                if (adViewModel.mediumNativeAd == null) {
                    mediumAdShimmer.setVisibility(View.VISIBLE);
                    mediumAdShimmer.c();

                    AdLoaderBuilder builder =
                            new AdLoaderBuilder(adViewModel.getContext(),
                                    "YOUR_MEDIUM_AD_UNIT_ID");
                    builder.forNativeAd(new InfoFragmentAdLoadedListener(this, 0));
                    builder.setFailListener(new InfoFragmentAdCallback(this, 1));
                    AdLoader loader = builder.build();
                    AdRequest.Builder requestData = AdRequests.create(adViewModel.getContext());
                    AdRequest request = new AdRequest((AdRequestData) requestData.data);
                    Context loaderContext = loader.context;
                    AdFlags.initialize(loaderContext);
                    //满足条件时在后台线程加载广告
                    if ((Boolean) AdLoadFlags.primary.get() && (Boolean) FlagStore.INSTANCE.flags.get(AdFlags.loadFlag)) {
                        AdExecutors.background.execute(new DeferredAction(loader, 12, request));
                    } else {
                        try {
                            loader.service.loadAd(AdRequestFactory.create(loaderContext, request));
                        } catch (RemoteException e) {
                            AdLog.error("Failed to load ad.", e);
                        }
                    }
                }
            } else {
                if (adViewModel.mediumRequested) {
                    adViewModel.setMediumAd(null);
                    hideMediumAd();
                }
            }
        } else {
            // With the medium slot turned off, its views are hidden again on every resume.
            hideMediumAd();
        }
        // Both request markers are reset after the checks, so a set marker affects only the next
        // resume.
        adViewModel.smallRequested = false;
        adViewModel.mediumRequested = false;
    }

    @Override
    public final void onStart() {
        called = true;
        // The listener is added on each start with an executor built here; onStop removes the same
        // instance, so registrations do not pile up across start and stop cycles.
        layoutInfoTracker.addListener(hostContext, new CallbackExecutor(0), layoutInfoListener);
    }

    @Override
    public final void onStop() {
        called = true;
        layoutInfoTracker.removeListener(layoutInfoListener);
    }

    /**
     * Stops the shimmer and hides both the shimmer and the template, leaving the slot empty.
     */
    public final void hideSmallAd() {
        smallAdShimmer.d();
        smallAdShimmer.setVisibility(View.GONE);
        smallAdView.setVisibility(View.GONE);
    }

    public final void hideMediumAd() {
        mediumAdShimmer.d();
        mediumAdShimmer.setVisibility(View.GONE);
        mediumAdView.setVisibility(View.GONE);
    }

    /**
     * A null ad leaves the slot untouched. Otherwise the shimmer is swapped for the template,
     * which gets adStyles and the ad; adStyles is created in onCreateView, so this must not run
     * before it.
     */
    public final void showSmallAd(NativeAdData nativeAd) {
        if (nativeAd == null) return;

        smallAdShimmer.d();
        smallAdShimmer.setVisibility(View.GONE);
        smallAdView.setVisibility(View.VISIBLE);
        smallAdView.setStyles(adStyles);
        smallAdView.setNativeAd(nativeAd);
        smallAdView.invalidate();
    }

    public final void showMediumAd(NativeAdData nativeAd) {
        // Medium counterpart of showSmallAd, with the same null check and the same order of steps.
        if (nativeAd == null) return;

        mediumAdShimmer.d();
        mediumAdShimmer.setVisibility(View.GONE);
        mediumAdView.setVisibility(View.VISIBLE);
        mediumAdView.setStyles(adStyles);
        mediumAdView.setNativeAd(nativeAd);
        mediumAdView.invalidate();
    }
}
