// Stand-in for the navigation call controller.navigate(id).
package navigation;

import androidx.navigation.NavController;

public final class NavigationHelper {
    public static void navigate(NavController controller, int resId) {
        controller.navigate(resId);
    }
}
