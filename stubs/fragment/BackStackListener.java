// Stand-in for androidx.fragment.app.FragmentManager.OnBackStackChangedListener.
package fragment;

import androidx.fragment.app.Fragment;

public interface BackStackListener {
    void onBackStackChanged();

    default void onChangeStarted(Fragment fragment, boolean pop) {
    }

    default void onChangeCommitted(Fragment fragment, boolean pop) {
    }
}
