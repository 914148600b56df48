// Stand-in for Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).
package helper;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.privinix.tools.display.R;

public final class AppInfoHelper {
    public static NavController getNavController(Activity activity) {
        return NavHostFragment.findNavController(activity, R.id.nav_host_fragment_activity_main);
    }
}
