// Stand-in for androidx.fragment.app.FragmentManager.PopBackStackState: a pop of the top back stack entry, run by enqueueAction.
package fragments;

import fragment.FragmentManager;

public class PopBackStackState {
    public final FragmentManager manager;
    public final String name;
    public final int id, flags;

    public PopBackStackState(FragmentManager manager, String name, int id, int flags) {
        this.manager = manager;
        this.name = name;
        this.id = id;
        this.flags = flags;
    }
}
