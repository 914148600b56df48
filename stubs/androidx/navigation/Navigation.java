// Stand-in for androidx.navigation.Navigation.findNavController(View).
package androidx.navigation;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

public final class Navigation {
    public static NavController findNavController(View view) {
        return NavHostFragment.findNavController(view);
    }
}
