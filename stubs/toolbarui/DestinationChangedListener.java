// Stand-in for NavigationUI's collapsing-toolbar listener: the destination's label becomes the title, and the toolbar shows an up arrow off the top level.
package toolbarui;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;

public class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    final CollapsingToolbarLayout collapsingToolbar;
    final Toolbar toolbar;
    final AppBarConfiguration configuration;

    public DestinationChangedListener(CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar, AppBarConfiguration configuration) {
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavController.Destination destination, Bundle arguments) {
        // Uses the label unchanged; NavigationUI also fills {name} placeholders from the
        // arguments.
        if (destination.label != null) collapsingToolbar.setTitle(destination.label);
        if (configuration.isTopLevelDestination(destination.id)) {
            toolbar.setNavigationIcon(null);
        } else {
            // The theme's up arrow, as the platform action bar shows it.
            TypedArray attributes = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
            // NavigationUI draws its own DrawerArrowDrawable here instead.
            toolbar.setNavigationIcon(attributes.getDrawable(0));
            attributes.recycle();
        }
    }
}
