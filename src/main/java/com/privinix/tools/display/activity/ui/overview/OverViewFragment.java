/*
 * Shows an overview of the current display, with scaled layout pieces and a caption naming the
 * display. onCreateView inflates the binding and attaches the activity-scoped
 * DisplayInfoViewModel, which other fragments of the activity can share. It then refreshes the
 * model and posts a ScaleLayoutAction whose variant depends on whether a bottom cutout edge is
 * reported. setScaledLayoutSize is a static helper that resizes one view from a LiveData length.
 * onResume logs a screen view, and onStart and onStop add and remove the layout listener as a
 * pair.
 */
package com.privinix.tools.display.activity.ui.overview;

import app.display.DisplayInfoViewModel;
import app.display.DisplayUpdateListener;

import app.binding.BaseScreenDisplayBinding;
import app.binding.ScreenDisplayBinding;

import actions.DisplayClickListener;
import actions.ScaleLayoutAction;

import viewcompat.ViewCompat;

import windowinfo.InfoTrackerFactory;
import windowadapter.LayoutListenerRegistry;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import util.AppInfoHelper;

import util.BundleHelper;

import tasks.DeferredAction;

import app.insets.InsetsPaddingListener;

import executor.CallbackExecutor;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.privinix.tools.display.R;

import activities.ComponentActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.text.MessageFormat;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.ViewModelProviderImpl;

public class OverViewFragment extends Fragment {

    public FirebaseAnalytics analytics;
    public DisplayInfoViewModel overViewModel;
    public BaseScreenDisplayBinding binding;
    /**
     * Passed to AppInfoHelper.getDeviceInfo when the caption is built; nothing in this class
     * changes it from false.
     */
    public boolean showDisplayInfo = false;
    public AppCompatActivity hostContext;
    public LayoutListenerRegistry layoutInfoTracker;
    public final DisplayUpdateListener layoutInfoListener = new DisplayUpdateListener(this, 1);

    //缩放布局
    public static void setScaledLayoutSize(View view, MutableLiveData length,
                                           float scaleRatio, boolean isVertical) {
        // The view's layout params must be LinearLayout.LayoutParams, and the LiveData must hold a
        // non-null Integer, since a null value throws when unboxed.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();

        if (isVertical) {
            // The int cast truncates the product: a length of 1001 at ratio 0.5 gives 500.5,
            // stored as 500.
            param.height = (int) (((Integer) length.getValue()).intValue() * scaleRatio);
        } else {
            // In the horizontal case the width is set instead, and the other dimension is left as
            // it was.
            param.width = (int) (((Integer) length.getValue()).intValue() * scaleRatio);
        }

        // Setting the params again makes the view lay itself out with the new size.
        view.setLayoutParams(param);
    }

    @Override
    public final void onAttach(AppCompatActivity context) {
        super.onAttach(context);
        this.hostContext = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(hostContext);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        // The tracker is needed by onStart, so it is built here, before the view model lookup.
        layoutInfoTracker = new LayoutListenerRegistry(InfoTrackerFactory.forActivity(hostContext));
        binding = (BaseScreenDisplayBinding) DataBindingUtil.inflate(R.layout.fragment_overview, inflater, container);

        //从Activity获取ViewModel
        ComponentActivity activity = requireActivity();
        // Same activity store and default key form as other fragments of the activity, so they
        // share one DisplayInfoViewModel.
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(DisplayInfoViewModel.class);
        String modelClassName = modelClass.getQualifiedName();
        if (modelClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        overViewModel = (DisplayInfoViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelClassName));

        //绑定ViewModel并请求重新绑定
        ScreenDisplayBinding displayBinding = (ScreenDisplayBinding) binding;
        displayBinding.mViewModel = overViewModel;
        synchronized (displayBinding) {
            // The view-model bit is marked dirty under the binding's lock so the requested rebind
            // reads the new model.
            displayBinding.mDirtyFlags |= 0x100000L;
        }
        displayBinding.notifyBindingChanged();
        displayBinding.requestRebind();
        binding.setLifecycleOwner(getViewLifecycleOwner());

        View contentView = binding.contentView;

        if (getResources().getBoolean(R.bool.has_sub_content)) {
            InsetsPaddingListener listener = new InsetsPaddingListener(7);
            ViewCompat.setOnApplyWindowInsetsListener(contentView, listener);
        } else {
            InsetsPaddingListener listener = new InsetsPaddingListener(8);
            ViewCompat.setOnApplyWindowInsetsListener(contentView, listener);
        }
        // Only when there is no sub content, the content view and the activity's floating menu go
        // to a DeferredAction. It is posted so it runs later on the UI thread rather than during
        // view creation.
        if (!getResources().getBoolean(R.bool.has_sub_content)) {
            View fab = requireActivity().findViewById(R.id.floating_menu);
            contentView.post(new DeferredAction(contentView, 8, fab));
        }

        // Refresh runs before cutoutBottomEdge is read below, so the branch sees the value left by
        // this refresh.
        overViewModel.refresh();

        //设置缩放布局
        Integer bottomEdge = (Integer) overViewModel.cutoutBottomEdge.getValue();
        // A positive bottom edge posts scaling variant 0 to noCutoutView; null, zero or negative
        // posts variant 1 to centerLayout. Posting lets both run after the views are attached.
        if (bottomEdge != null && bottomEdge.intValue() > 0) {
            binding.noCutoutView.post(new ScaleLayoutAction(this, 0));
        } else {
            binding.centerLayout.post(new ScaleLayoutAction(this, 1));
        }

        WindowManager wm = (WindowManager) requireActivity().getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        String displayName = AppInfoHelper.getDeviceInfo(requireActivity(), showDisplayInfo);
        // MessageFormat applies locale number formatting to the id: id 0 gives "(0)", while 1234
        // would read "(1,234)" in an English locale.
        String displayCaption = MessageFormat.format("{0}: {1}({2})", displayName,
                display.getName(), display.getDisplayId());

        binding.displayNameText.setText(displayCaption);
        // The click listener receives the same Display object that supplied the caption's name and
        // id.
        binding.displayNameText.setOnClickListener(new DisplayClickListener(this,
                0, display));

        // Nested scrolling is turned off on the content view, so it does not pass scroll events up
        // to a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(binding.contentView, false);
        return binding.root;
    }

    @Override
    public final void onResume() {
        called = true;
        //屏幕分析
        Bundle bundle = BundleHelper.bundleOf(FirebaseAnalytics.Param.SCREEN_NAME,
                "OverviewFragment", FirebaseAnalytics.Param.SCREEN_CLASS, "OverviewFragment");
        // Logs screen_view on every resume under the name OverviewFragment.
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public final void onStart() {
        called = true;
        // The listener is added on every start and removed in onStop using the same final
        // instance.
        layoutInfoTracker.addListener(hostContext, new CallbackExecutor(0), layoutInfoListener);

    }

    @Override
    public final void onStop() {
        called = true;
        layoutInfoTracker.removeListener(layoutInfoListener);
    }
}
