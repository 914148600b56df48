/*
 * Passes a bottom-bar item selection to NavigationUI, which navigates the activity's NavController
 * to the destination whose id matches the item's id.
 */
package bottomnav;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.privinix.tools.display.activity.NewMainActivity;

import androidx.navigation.ui.NavigationUI;

/**
 * Item-selected listener of the activity's bottom bar (kind 22, the only kind built): the selected
 * item opens its top-level page, and the item is always taken as selected.
 */
public final class BottomNavListener implements NavigationBarView.OnItemSelectedListener {
    public final NewMainActivity activity;
    public final int kind;

    public BottomNavListener(NewMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        NavigationUI.onNavDestinationSelected(item, activity.navController);
        // The result of onNavDestinationSelected is discarded. Returning true even when navigation
        // fails keeps the highlight on the tapped item.
        return true;
    }
}
