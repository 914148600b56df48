// Stand-in for androidx.navigation.ui.NavigationUI: a bottom bar or rail selects top-level destinations and follows the current one.
package androidx.navigation.ui;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import androidx.navigation.NavController;

public final class NavigationUI {
    public static void setupWithNavController(NavigationBarView view, NavController controller) {
        view.setOnItemSelectedListener(item -> onNavDestinationSelected(item, controller));
        controller.addOnDestinationChangedListener((navController, destination, arguments) -> {
            MenuItem item = view.getMenu().findItem(destination.id);
            if (item != null) {
                item.setChecked(true);
                view.invalidate();
            }
        });
    }

    /** Back to the start destination, then on to the item's destination. */
    public static boolean onNavDestinationSelected(MenuItem item, NavController controller) {
        controller.popBackStack(controller.getStartDestination(), false);
        // An item with no matching destination throws here, where NavigationUI catches the
        // IllegalArgumentException and returns false.
        if (controller.getCurrentDestination().id != item.getItemId()) controller.navigate(item.getItemId());
        return true;
    }
}
