// Stand-in for androidx.fragment.app.FragmentManager.PopBackStackState: a pop of the top back stack entry, run by enqueueAction.
package fragments;

import androidx.fragment.app.FragmentManager;

public class PopBackStackState {
    /**
     * Stores nothing, unlike the library.
     */
    public PopBackStackState(FragmentManager manager, String name, int id, int flags) {
    }
}
