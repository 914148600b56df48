// Stand-in for androidx.fragment.app.BackStackRecord: collects add operations and commits them to its manager.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    final FragmentManager manager;
    final ArrayList<Object[]> adds = new ArrayList<>();

    public FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Only the add command (1) is used. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int command) {
        adds.add(new Object[]{containerId, fragment, tag});
    }

    /**
     * Runs the adds at once and ignores allowStateLoss; the library schedules commits and checks
     * saved state.
     */
    public void commitInternal(boolean allowStateLoss) {
        for (Object[] op : adds) manager.add((Fragment) op[1], (Integer) op[0], (String) op[2]);
        adds.clear();
    }
}
