// Stand-in for NavigationUI's toolbar up-click listener: navigates up.
package navclick;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;

public class NavigationClickListener implements View.OnClickListener {
    final NavController controller;

    public NavigationClickListener(NavController controller, int kind, AppBarConfiguration configuration) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // Ignores the AppBarConfiguration that NavigationUI.navigateUp would consult.
        controller.navigateUp();
    }
}
