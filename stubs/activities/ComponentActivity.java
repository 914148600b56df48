// Stand-in for androidx.activity.ComponentActivity merged with androidx.fragment.app.FragmentActivity: lifecycle, view model store, back dispatcher and the support FragmentManager, all driven from the Activity callbacks.
package activities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.ReportFullyDrawnExecutor;
import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.HashMap;

import app.belverix.FragmentHostRunnable;
import app.belverix.LifecycleHostObserver;

public class ComponentActivity extends Activity implements LifecycleOwner {
    public final Lifecycle lifecycleRegistry = new Lifecycle(this);
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry();
    public final ContextAwareHelper contextAwareHelper = new ContextAwareHelper();
    public final ReportFullyDrawnExecutor drawListener = new ReportFullyDrawnExecutor(this);
    final FragmentManager fragments = new FragmentManager(this, null);
    final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(new FragmentHostRunnable(this, 1));
    final HashMap<Integer, Fragment> resultFragments = new HashMap<>();
    ViewModelStore viewModelStore;
    /** What the activity was re-created from; the nav host takes its back stack from here. */
    public Bundle savedState;

    public static final class ContextAwareHelper {
        public Context context;
    }

    public ComponentActivity() {
        lifecycleRegistry.addObserver(new LifecycleHostObserver(this, 0));
        lifecycleRegistry.addObserver(new LifecycleHostObserver(this, 1));
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** Kept across a configuration change; cleared on a real destroy (LifecycleHostObserver). */
    public ViewModelStore getViewModelStore() {
        // No attachment check here, unlike androidx ComponentActivity, which throws
        // IllegalStateException when the store is requested before the activity has its
        // Application.
        if (viewModelStore == null) {
            Object last = getLastNonConfigurationInstance();
            viewModelStore = last instanceof ViewModelStore ? (ViewModelStore) last : new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    /** AndroidViewModel subclasses get the Application, other classes their no-argument constructor. */
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Only the Application and no-argument constructors are tried, unlike androidx, whose
        // default SavedStateViewModelFactory also builds view models taking a SavedStateHandle.
        return (modelClass, extras) -> {
            try {
                if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                    try {
                        return (AndroidViewModel) modelClass.getConstructor(Application.class).newInstance(extras.application);
                    } catch (NoSuchMethodException e) {
                        // falls through to the no-argument constructor
                    }
                }
                return (AndroidViewModel) modelClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        };
    }

    public CreationExtras getDefaultViewModelCreationExtras() { return new CreationExtras(getApplication()); }

    public FragmentManager getSupportFragmentManager() { return fragments; }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() { return backDispatcher; }

    public OnBackPressedDispatcher getBackPressedDispatcher() { return getOnBackPressedDispatcher(); }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    /** The dispatcher's fallback: pop a fragment back stack, else the Activity's own back press (finish). */
    public static void dispatchBackPressed(ComponentActivity activity) {
        if (!activity.getSupportFragmentManager().popBackStack()) activity.activityBackPressed();
    }

    void activityBackPressed() {
        super.onBackPressed();
    }

    /** Saved-state marking of the library; nothing to mark here. */
    public static boolean markState(FragmentManager manager) {
        return false;
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        resultFragments.put(requestCode, fragment);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = resultFragments.remove(requestCode);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contextAwareHelper.context = this;
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        fragments.moveToState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.stateSaved = false;
        fragments.moveToState(Fragment.STARTED);
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.stateSaved = false;
        fragments.moveToState(Fragment.RESUMED);
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        fragments.moveToState(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the primary navigation fragment writes to the bundle, unlike androidx
        // FragmentActivity, which saves the whole FragmentManager state.
        if (fragments.primaryNav != null) fragments.primaryNav.onSaveInstanceState(outState);
        fragments.stateSaved = true;
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        fragments.moveToState(Fragment.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.moveToState(Fragment.INITIALIZING);
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }
}
