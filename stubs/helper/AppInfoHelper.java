// Stand-in for the inlined Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).
package helper;

import android.app.Activity;

import androidx.navigation.fragment.NavHostFragment;

import com.privinix.tools.display.R;

import androidx.navigation.NavController;

public final class AppInfoHelper {
    public static NavController getNavController(Activity activity) {
        return NavHostFragment.findNavController(activity, R.id.nav_host_fragment_activity_main);
    }
}
