// Stand-in for androidx.navigation.Navigation.findNavController(View).
package androidx.navigation;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import navigation.NavController;

public final class Navigation {
    public static NavController findNavController(View view) {
        return NavHostFragment.findNavController(view);
    }
}
