// Stand-in for CheckableGroup's per-child callback: links a chip to its selection group.
package chipgroup;

import checkable.CheckedStateListener;

public final class GroupCheckedCallback implements CheckedStateListener {
    public final Object checkableGroup;

    public GroupCheckedCallback(Object checkableGroup) {
        this.checkableGroup = checkableGroup;
    }
}
