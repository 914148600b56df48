/*
 * Builds the About screen, which holds settings-style rows, the app language and version, a
 * battery-optimization status, and a native ad. onCreateView fills the rows, gives each one a
 * click listener with its own index, and then either shows the ad saved in an activity-scoped
 * AdViewModel or asks the model for a new one. A new ad is requested once more than 100 seconds
 * have passed since the model's lastLoadTime. onResume repeats that age check and, if no ad is
 * held, shows a shimmer placeholder and starts a loader directly; it also honours and then clears
 * the model's reloadRequired flag. showNativeAd picks one of four template views from a
 * remote-config value and the ad's media aspect ratio. The battery row is refreshed in onStart and
 * after a result with request code 4.
 */
package com.privinix.tools.display.activity.ui.about;

import ads.AdViewModel;

import app.settings.AboutClickListener;
import app.settings.FragmentAdCallback;
import app.insets.InsetsPaddingListener;

import com.google.android.gms.ads.AdRequest;
import adclient.AdRequestData;
import adclient.AdRequestFactory;
import adsclient.FlagStore;

import androidx.core.os.LocaleListCompat;
import localecompat.LocaleListWrapper;

import adutil.AdExecutors;
import adutil.AdLog;

import viewcompat.ViewCompat;


import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.PowerManager;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.NativeAdData;
import com.google.android.gms.internal.ads.AdLoadFlags;
import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privinix.tools.display.R;

import adcallbacks.NativeAdLoadedListener;

import adhelper.AdRequests;

import adloader.AdLoader;
import adloader.AdLoaderBuilder;

import androidx.appcompat.app.AppCompatDelegate;
import appcompat.LocaleManagerHelper;

import util.BundleHelper;

import java.util.Locale;
import java.util.Objects;

import androidx.fragment.app.Fragment;

import config.RemoteConfig;

import tasks.DeferredAction;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public class AboutFragment extends Fragment {

    public TextView versionText;
    public View feedbackRow, rateRow, shareRow, privacyRow, termsRow, licensesRow, batteryOptimizationRow, chineseOnlyRow;
    public PackageManager packageManager;
    public TextView batteryStatusText;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * The model is taken from the host activity, so its nativeAd, lastLoadTime and reloadRequired
     * outlive this fragment's view, for example across tab switches or rotation.
     */
    public AdViewModel viewModel; // 用于在不同配置变更之间保留广告
    
    // Shimmer相关变量
    public ShimmerFrameLayout shimmerLayout;
    
    // 广告控件
    public TemplateView adViewDefault;
    public TemplateView adViewWide;    // 宽屏广告样式
    public TemplateView adViewTall;    // 竖屏广告样式
    public TemplateView adViewSquare;  // 方形广告样式
    public NativeTemplateStyle adStyles;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_about, container, false);

        // 初始化ViewModel，用于保存广告实例
        ViewModelProvider provider = new ViewModelProvider(getHostActivity());
        // Obtaining the model before any ad logic runs matters, because the age checks later in
        // onCreateView and onResume both read viewModel.lastLoadTime.
        viewModel = provider.get(AdViewModel.class);

        // 初始化视图
        feedbackRow = root.findViewById(R.id.feedback_row);
        shareRow = root.findViewById(R.id.share_row);
        rateRow = root.findViewById(R.id.rate_row);
        batteryOptimizationRow = root.findViewById(R.id.battery_optimization_row);
        chineseOnlyRow = root.findViewById(R.id.chinese_only_row);
        privacyRow = root.findViewById(R.id.privacy_row);
        termsRow = root.findViewById(R.id.terms_row);
        licensesRow = root.findViewById(R.id.licenses_row);
        versionText = root.findViewById(R.id.version_text);
        batteryStatusText = root.findViewById(R.id.battery_status_text); 
        // 设置当前语言显示
        TextView languageText = root.findViewById(R.id.language_text);
        Context context = getContext();
        String languageName;
        if (context != null) {
            // 获取应用的语言设置
            LocaleListCompat appLocales;
            // From API 33 the app's locales come from the platform locale manager. If that manager
            // is null, the list is treated as empty rather than failing.
            if (Build.VERSION.SDK_INT >= 33) {
                Object localeManager = AppCompatDelegate.getLocaleManager();
                if (localeManager != null) {
                    LocaleList localeList = LocaleManagerHelper.getApplicationLocales(localeManager);
                    appLocales = new LocaleListCompat(new LocaleListWrapper(localeList));
                } else {
                    appLocales = LocaleListCompat.EMPTY;
                }
            } else {
                // Below API 33, the locales are whatever AppCompat last recorded as requested. A
                // null value is replaced by EMPTY so that the impl call below always has an object
                // to work on.
                appLocales = AppCompatDelegate.requestedAppLocales;
                if (appLocales == null) {
                    appLocales = LocaleListCompat.EMPTY;
                }
            }
            // toLanguageTags gives one comma-joined string. An app set to several locales
            // therefore only matches a language_codes entry written with that same joined form.
            String languageTags = appLocales.impl.toLanguageTags();
            String[] languageCodes = context.getResources().getStringArray(R.array.language_codes);
            String[] languageNames = context.getResources().getStringArray(R.array.language_names);
            // 查找对应的语言名称，找不到时使用默认文本
            int index = 0;
            // A linear search for an exact string match. The index found is also used in
            // language_names, so the two arrays must list their entries in the same order.
            while (index < languageCodes.length && !Objects.equals(languageCodes[index], languageTags)) {
                index++;
            }
            // If no code matches, the index equals the array length and the default-language
            // string is shown. Example: with three codes and no match, the index is 3, which is
            // not below 3, so the default is used.
            languageName = index < languageCodes.length
                    ? languageNames[index]
                    : context.getString(R.string.language_default);
        } else {
            languageName = "Unknown";
        }
        languageText.setText(languageName);

        // 处理中文设备显示
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Both parts must match exactly. A zh-TW or zh-HK default locale, or a plain zh with no
        // country, hides the row.
        if (language.equals("zh") && country.equals("CN")) {
            chineseOnlyRow.setVisibility(View.VISIBLE);
        } else {
            chineseOnlyRow.setVisibility(View.GONE);
        }

        // 从布局中获取Shimmer控件
        shimmerLayout = root.findViewById(R.id.shimmer_view_container);
        
        // 初始化广告控件
        adViewDefault = root.findViewById(R.id.ad_view_default);
        adViewWide = root.findViewById(R.id.ad_view_wide);
        adViewTall = root.findViewById(R.id.ad_view_tall);
        adViewSquare = root.findViewById(R.id.ad_view_square);
        
        // 初始化广告样式
        adStyles = new NativeTemplateStyle();
        
        // 设置点击监听器
        feedbackRow.setOnClickListener(new AboutClickListener(this, 0));
        shareRow.setOnClickListener(new AboutClickListener(this, 1));
        chineseOnlyRow.setOnClickListener(new AboutClickListener(this, 2));
        privacyRow.setOnClickListener(new AboutClickListener(this, 3));
        termsRow.setOnClickListener(new AboutClickListener(this, 4));
        rateRow.setOnClickListener(new AboutClickListener(this, 5));
        batteryOptimizationRow.setOnClickListener(new AboutClickListener(this, 6));
        licensesRow.setOnClickListener(new AboutClickListener(this, 7));

        // 获取应用版本信息
        packageManager = root.getContext().getPackageManager();
        if (packageManager != null) {
            try {
                // Produces text such as "2.3.1 (45)", with the version name followed by the
                // version code in brackets. If the package lookup throws, the text from the layout
                // stays.
                versionText.setText(String.format(Locale.US, "%s (%s)",
                        packageManager.getPackageInfo(root.getContext().getPackageName(), 0).versionName,
                        packageManager.getPackageInfo(root.getContext().getPackageName(), 0).versionCode));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        
        // Apply the window insets to the view.
        View mainContent = root.findViewById(R.id.about_main_content);
        // A resource boolean, which can differ by device configuration, picks insets listener 0 or
        // 1 depending on whether the bottom navigation view is shown.
        if (getResources().getBoolean(R.bool.bottomNavigationViewIsVisible)) {
            InsetsPaddingListener insetsListener = new InsetsPaddingListener(0);
            ViewCompat.setOnApplyWindowInsetsListener(mainContent, insetsListener);
        } else {
            InsetsPaddingListener insetsListener = new InsetsPaddingListener(1);
            ViewCompat.setOnApplyWindowInsetsListener(mainContent, insetsListener);
        }
        // 恢复已经加载的原生广告
        // 或者在距上次加载超过100秒（100000毫秒）后刷新广告
        long currentTime = System.currentTimeMillis();
        // Example: an ad loaded 120 000 ms ago gives 120000 > 100000, so a new ad is requested and
        // the views are hidden. At 60 000 ms, the saved nativeAd is shown again if there is one.
        long timeSinceLastLoad = currentTime - viewModel.lastLoadTime;
        boolean shouldLoadNewAd = false;
        
        // 判断是否需要加载新广告
        if (timeSinceLastLoad > 100000L) {
            shouldLoadNewAd = true;
        }
        
        // When the ad is older than 100 s the old ad is hidden here. With a fresh age but no saved
        // ad, nothing is shown and the shimmer stays as the layout set it.
        if (shouldLoadNewAd) {
            // 时间间隔过长，加载新广告
            viewModel.loadAd(null);
            hideAdViews();
        } else if (viewModel.nativeAd != null) {
            // 有已保存的广告实例且仍然有效，显示它
            showNativeAd(viewModel.nativeAd);
        }
        
        return root;
    }
    
    /**
     * 在Fragment恢复时，如果广告已经过期，重新加载广告
     */
    @Override
    public final void onResume() {
        called = true;

        // 记录屏幕浏览
        Bundle params = BundleHelper.bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME, "AboutFragment",
            FirebaseAnalytics.Param.SCREEN_CLASS, "AboutFragment");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        long currentTime = System.currentTimeMillis();
        // The same 100-second rule as in onCreateView is checked again, because the fragment can
        // be resumed without its view being recreated.
        long timeSinceLastLoad = currentTime - viewModel.lastLoadTime;
        boolean shouldLoadNewAd = false;

        // 判断是否需要加载新广告
        shouldLoadNewAd = timeSinceLastLoad > 100000L;

        if (shouldLoadNewAd) {
            // 如果时间间隔过长，加载新广告
            viewModel.loadAd(null);

            // 隐藏当前广告
            hideAdViews();

            // If viewModel.loadAd left no ad in place, this fragment also starts its own loader.
            // Its results come back through NativeAdLoadedListener and FragmentAdCallback, both
            // bound to this fragment.
            if (viewModel.nativeAd == null) {
                // 显示加载动画
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();

                // The loader is built with the application context from the model, not the
                // activity, so it does not hold on to the activity while the request is pending.
                AdLoaderBuilder builder = new AdLoaderBuilder(viewModel.getApplication(),
                        "ca-app-pub-0000000000000000/0000000000");
                builder.forNativeAd(new NativeAdLoadedListener(this, 2));
                builder.withAdListener(new FragmentAdCallback(0, this));
                AdLoader adLoader = builder.build();

                // 构建广告请求并加载广告
                AdRequest.Builder adRequest = AdRequests.create(viewModel.getApplication());
                // The request is built from the builder's params and then sent over one of two
                // paths below.
                AdRequest requestConfig = new AdRequest((AdRequestData) adRequest.params);
                Context adContext = adLoader.context;
                AdFlags.initialize(adContext);
                // When both flags are set, the load runs on a background executor. reloadRequired
                // is cleared first, because the return skips the reset at the end of the method.
                if ((Boolean) AdLoadFlags.primary.get()) {
                    AdFlag loadFlag = AdFlags.loadFlag;
                    if ((Boolean) FlagStore.INSTANCE.flags.get(loadFlag)) {
                        // 在后台线程加载广告
                        AdExecutors.background.execute(new DeferredAction(adLoader, 12, requestConfig));
                        viewModel.reloadRequired = false;
                        return;
                    }
                }
                try {
                    // Otherwise the load is made on the calling thread. A RemoteException is only
                    // logged, which leaves the shimmer running until a callback changes it.
                    adLoader.service.loadAd(AdRequestFactory.create(adContext, requestConfig));
                } catch (RemoteException e) {
                    AdLog.error("Failed to load ad.", e);
                }
            }
        } else if (viewModel.reloadRequired) {
            // The ad is young enough, but something asked for a refresh through reloadRequired, so
            // one is requested anyway. The flag is cleared just after, on every path that reaches
            // the end of the method.
            viewModel.loadAd(null);
            hideAdViews();
        }
        // 每次重新访问时，重置标志
        viewModel.reloadRequired = false;
    }
    
    /**
     * 当Fragment变为可见时更新状态
     */
    @Override
    public final void onStart() {
        called = true;
        updateBatteryOptimizationState();
    }
    
    /**
     * 隐藏所有广告视图
     */
    public final void hideAdViews() {
        // 停止并隐藏Shimmer布局
        shimmerLayout.stopShimmer();
        // GONE rather than INVISIBLE, so the placeholder and all four templates stop taking up
        // space in the layout.
        shimmerLayout.setVisibility(View.GONE);

        // 隐藏所有广告视图
        adViewDefault.setVisibility(View.GONE);
        adViewWide.setVisibility(View.GONE);
        adViewTall.setVisibility(View.GONE);
        adViewSquare.setVisibility(View.GONE);
    }
    
    /**
     * 显示原生广告
     */
    public final void showNativeAd(NativeAdData nativeAd) {
        // A null ad changes nothing, so whatever views are showing stay as they are.
        if (nativeAd == null) {
            return;
        }

        TemplateView targetAdView;

        // 检查远程配置决定使用哪种广告样式
        String nativeConfig = RemoteConfig.getInstance().getString("about_native_ad_style_1");

        // A remote value of exactly "1" forces the default template whatever the media shape. Any
        // other value, including an unset one, chooses by aspect ratio.
        if ("1".equals(nativeConfig)) { // 使用默认样式
            targetAdView = adViewDefault;
            // 隐藏所有其他广告视图
            adViewWide.setVisibility(View.GONE);
            adViewTall.setVisibility(View.GONE);
            adViewSquare.setVisibility(View.GONE);
        } else { // 使用特殊样式
            // With no media, or a ratio of zero or less, the wide template is used.
            if (nativeAd.getMediaContent() == null || nativeAd.getMediaContent().getAspectRatio() <= 0) {
                // 如果没有媒体信息，默认使用宽屏样式
                targetAdView = adViewWide;
                adViewTall.setVisibility(View.GONE);
                adViewSquare.setVisibility(View.GONE);
                adViewDefault.setVisibility(View.GONE);
            } else {
                // Example ratios: 1.05 differs from 1 by 0.05, below 0.1, so it gets the square
                // template; 0.75 is under 1, so it gets the tall one; 1.78 gets the wide one. 0.9
                // gets tall, because its float difference from 1 is slightly over 0.1.
                float aspectRatio = nativeAd.getMediaContent().getAspectRatio();

                // 根据媒体宽高比选择合适的模板
                if (Math.abs(aspectRatio - 1.0f) < 0.1) {
                    // 接近正方形
                    targetAdView = adViewSquare;
                    adViewWide.setVisibility(View.GONE);
                    adViewTall.setVisibility(View.GONE);
                    adViewDefault.setVisibility(View.GONE);
                } else if (aspectRatio < 1.0f && aspectRatio > 0) {
                    // 高度>宽度（竖屏）
                    targetAdView = adViewTall;
                    adViewWide.setVisibility(View.GONE);
                    adViewSquare.setVisibility(View.GONE);
                    adViewDefault.setVisibility(View.GONE);
                } else {
                    // 宽度>高度（横屏）或其他情况
                    targetAdView = adViewWide;
                    adViewTall.setVisibility(View.GONE);
                    adViewSquare.setVisibility(View.GONE);
                    adViewDefault.setVisibility(View.GONE);
                }
            }
        }

        // 隐藏Shimmer布局，显示合适的广告视图
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        // Only the chosen template is made visible; the other three were hidden in the branch
        // above.
        targetAdView.setVisibility(View.VISIBLE);
        // 先设置样式，再设置原生广告
        targetAdView.setStyles(adStyles);
        // setStyles is called before setNativeAd, so the ad is bound into a view that already has
        // the style applied.
        targetAdView.setNativeAd(nativeAd);
        // 强制重绘TemplateView以确保显示正确
        targetAdView.invalidate();
    }
    
    /**
     * 更新电池优化状态UI
     */
    public final void updateBatteryOptimizationState() {
        if (batteryStatusText == null) return;
        
        // The system reports whether this package is on the battery-optimization allow list. A
        // null PowerManager counts as not exempt.
        PowerManager powerManager = (PowerManager) getHostActivity().getSystemService(Context.POWER_SERVICE);
        boolean isIgnoringOptimizations = powerManager != null && 
                powerManager.isIgnoringBatteryOptimizations(getHostActivity().getPackageName());
        
        // When the app is exempt, the row is disabled and dimmed to 70% opacity. Otherwise it
        // stays tappable at full opacity.
        if (isIgnoringOptimizations) {
            batteryStatusText.setText(getString(R.string.battery_opt_status_optimized));
            batteryOptimizationRow.setEnabled(false);
            batteryOptimizationRow.setAlpha(0.7f);
        } else {
            batteryStatusText.setText(getString(R.string.battery_opt_status_not_optimized));
            batteryOptimizationRow.setEnabled(true);
            batteryOptimizationRow.setAlpha(1.0f);
        }
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 4 causes a refresh; any other result is ignored here. The refresh sets
        // the row's state from what the system reports on return.
        if (requestCode == 4) {
            updateBatteryOptimizationState();
        }
    }
}
