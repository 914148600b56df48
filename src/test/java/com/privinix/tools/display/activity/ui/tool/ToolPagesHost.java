package com.privinix.tools.display.activity.ui.tool;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageButton;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.NewMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import helper.AppInfoHelper;

/** Starts the main activity with consent given and opens tool pages the way a user does. */
final class ToolPagesHost {
    final NewMainActivity activity;

    ToolPagesHost() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("PRIVACY_POLICY_AGREED_KEY", true).commit();
        activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_tool);
        idle();
    }

    /** Clicks a row of the tool page and returns the page now shown in the nav host. */
    Fragment click(int rowId) {
        activity.findViewById(rowId).performClick();
        idle();
        return page();
    }

    Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
    }

    /** A tool shown as a dialog by the tool page (its parent FragmentManager is the nav host's). */
    Fragment dialog(String tag) {
        return page().getParentFragmentManager().findFragmentByTag(tag);
    }

    int destination() {
        return AppInfoHelper.getNavController(activity).getCurrentDestination().id;
    }

    static void clickNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
