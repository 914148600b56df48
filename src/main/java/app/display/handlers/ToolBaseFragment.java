/*
 * A base class for dialog fragments that may appear either as a dialog or embedded in the
 * activity. It gets an analytics instance in onCreate and, on each resume, logs a screen_view
 * event with a name and class supplied by the subclass. It also keeps a layout listener registered
 * from onStart to onStop. onStart chooses the presentation: with a dialog it shows the toolbar and
 * sizes the dialog window from the display metrics, and without one it hands the activity's window
 * to onWindowReady and hides the toolbar.
 */
package app.display.handlers;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;

import appcompat.CompatDialogFragment;
import app.display.DisplayUpdateListener;
import executor.CallbackExecutor;
import util.DialogSizing;
import windowadapter.LayoutListenerRegistry;
import windowinfo.InfoTrackerFactory;

public abstract class ToolBaseFragment extends CompatDialogFragment {
    public FirebaseAnalytics analytics;
    /**
     * Must be built through createRegistry before onStart, or the addListener call there throws
     * NullPointerException.
     */
    public LayoutListenerRegistry registry;
    /**
     * Must be assigned by the subclass before onStart, since both presentation paths change its
     * visibility.
     */
    public Toolbar toolbar;
    /**
     * The same instance is added in onStart and removed in onStop, so the pair must keep using
     * this one field.
     */
    public final DisplayUpdateListener visibilityObserver = new DisplayUpdateListener(this, 2);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(requireContext());
    }

    @Override
    public void onResume() {
        called = true;
        String screenName = getScreenName();
        Bundle bundle = new Bundle();
        // The screen name and class come from the two abstract methods, so each subclass reports
        // its own screen.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getScreenClass());
        this.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    public abstract String getScreenName();

    public abstract String getScreenClass();

    @Override
    public void onStart() {
        super.onStart();
        registry.addListener(requireActivity(), new CallbackExecutor(0), visibilityObserver);

        Dialog dialog = this.dialog;
        if (dialog != null) {
            // A dialog on the fragment decides the dialog path; a null dialog means the fragment
            // is embedded in the activity.
            showInDialog(dialog);
        } else {
            onWindowReady(this.requireActivity().getWindow());
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        registry.removeListener(visibilityObserver);
        super.onStop();
    }

    public final void createRegistry() {
        registry = new LayoutListenerRegistry(InfoTrackerFactory.forActivity(requireActivity()));
    }

    public void showInDialog(Dialog dialog) {
        // The toolbar is shown only for the dialog presentation; onStart hides it when the
        // fragment is embedded.
        toolbar.setVisibility(View.VISIBLE);
        Window dialogWindow = dialog.getWindow();
        onWindowReady(dialogWindow);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The metrics come from the activity's default display, not the dialog window.
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        DialogSizing.apply(dialogWindow, displayMetrics, 1.5f);
    }

    /**
     * An empty hook that subclasses override; it receives the dialog's window or the activity's
     * window, whichever hosts the content.
     */
    public void onWindowReady(Window window) {
    }
}
