// Stand-in for the inlined Navigation.findNavController(view).navigate(id) (the name is the shrinker's).
package ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

public final class ToastHelper {
    public static void show(View view, int resId) {
        NavHostFragment.findNavController(view).navigate(resId);
    }
}
