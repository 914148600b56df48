/*
 * Robolectric tests of NewMainActivity's navigation chrome. On the default configuration, the
 * bottom bar switches the four top-level pages; on a w820dp landscape configuration, a rail
 * replaces it. The static helpers store the agreement before starting so no consent overlay covers
 * the screen. They also read the page in the nav host, click a bar item by id, and find the
 * toolbar's up arrow. Sub-pages are reached through the NavController, and the checks then cover
 * the bar's visibility and the up arrow.
 */
package com.privinix.tools.display.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import android.preference.PreferenceManager;

import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.ui.about.AboutFragment;
import com.privinix.tools.display.activity.ui.about.OpenSourceLicenseFragment;
import com.privinix.tools.display.activity.ui.info.InfoFragment;
import com.privinix.tools.display.activity.ui.overview.OverViewFragment;
import com.privinix.tools.display.activity.ui.tool.ToolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The bottom bar (phone) or rail (wide) switches the four pages; sub-pages hide the bar, up returns. */
@RunWith(RobolectricTestRunner.class)
public class PageSwitchTest {

    static NewMainActivity start() {
        // Stored before the activity is built, so it starts without the consent overlay.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("PRIVACY_POLICY_AGREED_KEY", true).commit();
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment page(NewMainActivity activity) {
        // Idles first so the fragment of a navigation started by a click is committed before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The page fragment is the one the nav host's child manager holds in the nav host
        // container.
        return activity.navHostFragment.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
    }

    static void click(NewMainActivity activity, int barId, int itemId) {
        // Clicks the item view inside the bar, as a tap would, rather than calling the
        // NavController.
        activity.findViewById(barId).findViewById(itemId).performClick();
    }

    /** The toolbar's up arrow; null on the top-level pages. */
    static View upButton(NewMainActivity activity) {
        // The up arrow is taken to be the toolbar's first ImageButton child; none exists on
        // top-level pages.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) return activity.toolbar.getChildAt(i);
        }
        return null;
    }

    @Test
    public void bottomBarSwitchesPagesAndHidesOnSubPages() {
        NewMainActivity activity = start();
        assertTrue(page(activity) instanceof OverViewFragment);
        // The ids and classes are paired by index, and the loop ends back on Overview. Each bar
        // item's id is also its destination id.
        int[] ids = {R.id.navigation_info, R.id.navigation_tool, R.id.navigation_about, R.id.navigation_overview};
        Class<?>[] pages = {InfoFragment.class, ToolFragment.class, AboutFragment.class, OverViewFragment.class};
        for (int i = 0; i < ids.length; i++) {
            click(activity, R.id.nav_view, ids[i]);
            assertEquals(ids[i], activity.navController.getCurrentDestination().id);
            assertTrue(pages[i].isInstance(page(activity)));
            // Each top-level page keeps the bar visible and shows no up arrow.
            assertEquals(View.VISIBLE, activity.bottomNavigation.getVisibility());
            assertNull(upButton(activity));
        }
        click(activity, R.id.nav_view, R.id.navigation_about);
        // From About, this action opens OpenSourceLicenseFragment, a sub-page on which the bar is
        // gone.
        activity.navController.navigate(R.id.action_toolFragment_to_faqFragment);
        assertTrue(page(activity) instanceof OpenSourceLicenseFragment);
        assertEquals(View.GONE, activity.bottomNavigation.getVisibility());

        // Up returns to About and brings the bar back.
        upButton(activity).performClick();
        assertTrue(page(activity) instanceof AboutFragment);
        assertEquals(View.VISIBLE, activity.bottomNavigation.getVisibility());
    }

    @Test
    @Config(qualifiers = "w820dp-h600dp-land")
    public void railSwitchesPagesOnWideScreens() {
        NewMainActivity activity = start();
        // On the wide layout the bar is gone and the rail is shown instead.
        assertEquals(View.GONE, activity.bottomNavigation.getVisibility());
        assertEquals(View.VISIBLE, activity.navigationRail.getVisibility());
        click(activity, R.id.nav_rail, R.id.navigation_about);
        assertTrue(page(activity) instanceof AboutFragment);
        activity.navController.navigate(R.id.action_toolFragment_to_faqFragment);
        assertTrue(page(activity) instanceof OpenSourceLicenseFragment);
        // Picking a rail item from the sub-page goes straight to the tool page.
        click(activity, R.id.nav_rail, R.id.navigation_tool);
        assertTrue(page(activity) instanceof ToolFragment);
        assertEquals(R.id.navigation_tool, activity.navController.getCurrentDestination().id);
    }
}
