// Stand-in for NavigationUI's toolbar up-click lambda (kind 1): navigates up.
package navclick;

import android.view.View;

import navigation.NavController;
import navui.AppBarConfiguration;

public class NavigationClickListener implements View.OnClickListener {
    final NavController controller;
    final int kind;
    final AppBarConfiguration configuration;

    public NavigationClickListener(NavController controller, int kind, AppBarConfiguration configuration) {
        this.controller = controller;
        this.kind = kind;
        this.configuration = configuration;
    }

    @Override
    public void onClick(View view) {
        controller.navigateUp();
    }
}
