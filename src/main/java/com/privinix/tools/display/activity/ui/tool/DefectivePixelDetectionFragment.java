/*
 * Shows a full-screen solid color so defective pixels can be spotted. The integer status steps
 * through black, gray, white, red, green and blue, and once status runs past the last color the
 * tool closes itself. onAttach stores the activity, and onCreate then uses it to build the insets
 * controller and analytics, so onAttach must run first. onStart hides the host's app bar, toggle
 * button and theme spacers, and onDestroy shows them again. status survives recreation under
 * DPD_STATUS and is repainted without logging.
 */
package com.privinix.tools.display.activity.ui.tool;

import androidx.core.view.WindowInsetsControllerCompat;

import app.display.handlers.ClickDispatcher;

import util.BundleHelper;

import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.privinix.tools.display.R;

import androidx.appcompat.app.AppCompatActivity;
import appcompat.CompatDialogFragment;

import fragments.PopBackStackState;
import androidx.fragment.app.FragmentManager;

public class DefectivePixelDetectionFragment extends CompatDialogFragment {

    // STATUS
    // 1: GRAY
    // 2: WHITE
    // 3: RED
    // 4: GREEN
    // 5: BLUE

    public AppCompatActivity activity;

    /**
     * Built in onCreate over the activity window and its decor view, so it acts on the whole
     * screen. onDestroy reaches its inner object through the a_2 cast.
     */
    public WindowInsetsControllerCompat insetsController;

    /**
     * colorSurface comes from this fragment's layout. The other three views are looked up on the
     * host activity, so onStart hides them and onDestroy shows them again.
     */
    public View colorSurface, lightThemeView, darkThemeView, controlsView;

    public AppBarLayout appBar;

    /**
     * Index read by applyStatus. 0 paints black and is the starting value. Any value outside 0 to
     * 5 pops this fragment instead of painting.
     */
    public int status = 0;

    public FirebaseAnalytics analytics;


    @Override
    public final void onAttach(AppCompatActivity _activity) {
        super.onAttach(_activity);
        // Kept in a field because onCreate and onCreateView read the window, the analytics context
        // and the host views from it.
        activity = _activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = activity.getWindow();

        View view = window.getDecorView();
        insetsController = new WindowInsetsControllerCompat(window, view);

        analytics = FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_defective_pixel_detection, container, false);
        colorSurface = root.findViewById(R.id.color_surface); // This should be present in root
        // These ids belong to the host activity's layout, so they are found on the activity, not
        // on root.
        appBar = activity.findViewById(R.id.appbar);
        controlsView = activity.findViewById(R.id.toggle_button);
        lightThemeView = activity.findViewById(R.id.light_theme_spacer);
        darkThemeView = activity.findViewById(R.id.dark_theme_spacer);

        // Black is the same color as status 0, so a fresh view and a restored status 0 look alike.
        colorSurface.setBackgroundColor(0xFF000000);
        colorSurface.setOnClickListener(new ClickDispatcher(this, 0));

        // Runs only on recreation. applyStatus gets false, so restoring the color is not logged as
        // a new status event.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("DPD_STATUS", 0);
            applyStatus(false);
        }
        return root;
    }

    @Override
    public final void onDestroy() {
        // Shows the dark spacer on wider-than-tall devices and the light one otherwise, undoing
        // the GONE set in onStart.
        if (getResources().getBoolean(R.bool.is_device_wider_than_tall)) {
            lightThemeView.setVisibility(View.GONE);
            darkThemeView.setVisibility(View.VISIBLE);
        } else {
            darkThemeView.setVisibility(View.GONE);
            lightThemeView.setVisibility(View.VISIBLE);
        }
        appBar.setVisibility(View.VISIBLE);
        appBar.setExpanded(true);
        controlsView.setVisibility(View.VISIBLE);
        ((a_2) insetsController.v).i0(7);
        X = true;
    }

    @Override
    public final void onResume() {
        X = true;
        // Sends a screen_view event with a fixed screen name and class on every resume.
        Bundle bundle = BundleHelper.bundleOf(
                "screen_name", "DefectivePixelDetectionFragment",
                "screen_class", "DefectivePixelDetectionFragment"
        );
        analytics.logEvent("screen_view", bundle);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreateView reads, so the color index survives rotation.
        outState.putInt("DPD_STATUS", status);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((a_2) insetsController.v).h0();
        ((a_2) insetsController.v).H();
        appBar.e(false, false, true);
        // INVISIBLE keeps the app bar's space in the layout while hiding it. The toggle and the
        // spacers use GONE and give up their space.
        appBar.setVisibility(View.INVISIBLE);
        controlsView.setVisibility(View.GONE);
        lightThemeView.setVisibility(View.GONE);
        darkThemeView.setVisibility(View.GONE);
    }

    /**
     * When log is true, first records a defective_pixel_detection_status event with the current
     * status, then paints colorSurface for that status. Example: status 3 logs 3 and paints opaque
     * red 0xFFFF0000. Status 6 logs 6 and then takes the default branch, so the fragment pops
     * instead.
     */
    public final void applyStatus(boolean log) {
        int currentStatus = status;
        if (log) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", currentStatus);
            analytics.logEvent("defective_pixel_detection_status", bundle);
        }
        switch (status) {
            case 0: colorSurface.setBackgroundColor(0xFF000000); break;
            case 1: colorSurface.setBackgroundColor(0xFF888888); break;
            case 2: colorSurface.setBackgroundColor(0xFFFFFFFF); break;
            case 3: colorSurface.setBackgroundColor(0xFFFF0000); break;
            case 4: colorSurface.setBackgroundColor(0xFF00FF00); break;
            case 5: colorSurface.setBackgroundColor(0xFF0000FF); break;
            default:
                // Past the last color: pop this fragment off the back stack
                FragmentManager manager = activity.getSupportFragmentManager();
                manager.enqueueAction(new PopBackStackState(manager, null, -1, 0), false);
        }
    }

}
