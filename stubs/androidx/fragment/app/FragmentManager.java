// Stand-in for androidx.fragment.app.FragmentManager: holds fragments by id/tag, moves them with its host's state, and keeps a back stack of replace records.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayDeque;
import java.util.ArrayList;

import activities.ComponentActivity;
import fragments.PopBackStackState;

public class FragmentManager {
    public final ComponentActivity activity;
    public final Fragment parent;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /** Each record is {fragment added, fragment it replaced}. */
    final ArrayList<Fragment[]> backStack = new ArrayList<>();
    public ArrayList<OnBackStackChangedListener> backStackChangeListeners;
    public Fragment primaryNav;
    public int state;
    public boolean stateSaved;

    // Changes asked for while fragments are moving (from inside a lifecycle hook) run after that move, in order.
    static final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    static int depth;

    public FragmentManager(ComponentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    static void run(Runnable change) {
        pending.add(change);
        if (depth > 0) return;
        depth++;
        try {
            for (Runnable next; (next = pending.poll()) != null; ) next.run();
        } finally {
            depth--;
        }
    }

    /** Called by the host (activity or parent fragment) as its own state changes. */
    public void moveToState(int newState) {
        depth++;
        try {
            state = newState;
            for (Fragment fragment : new ArrayList<>(fragments)) {
                if (fragments.contains(fragment)) fragment.moveTo(newState);
            }
        } finally {
            depth--;
        }
        if (depth == 0) run(() -> { });
    }

    public ViewGroup findContainer(int id) {
        if (id == 0) return null;
        return parent != null ? parent.requireView().findViewById(id) : activity.findViewById(id);
    }

    /** Adds a fragment; container 0 means none (headless, or a dialog). */
    public void add(Fragment fragment, int containerId, String tag) {
        run(() -> attach(fragment, containerId, tag));
    }

    void attach(Fragment fragment, int containerId, String tag) {
        fragment.manager = this;
        fragment.id = containerId;
        fragment.tag = tag;
        fragment.removing = false;
        fragments.add(fragment);
        fragment.moveTo(state);
    }

    public void remove(Fragment fragment) {
        run(() -> {
            fragment.removing = true;
            fragment.moveTo(Fragment.INITIALIZING);
            fragments.remove(fragment);
        });
    }

    /** Shows the fragment in the container in place of the one there, which waits on the back stack. */
    public void push(Fragment fragment, int containerId) {
        Fragment[] record = {fragment, null};
        backStack.add(record);
        run(() -> {
            record[1] = findFragmentById(containerId);
            if (record[1] != null) {
                record[1].detached = true;
                record[1].moveTo(Fragment.CREATED);
            }
            attach(fragment, containerId, null);
            backStackChanged();
        });
    }

    /** Undoes the last push; false when there is none. */
    public boolean popRecord() {
        if (backStack.isEmpty()) return false;
        Fragment[] record = backStack.remove(backStack.size() - 1);
        run(() -> {
            record[0].removing = true;
            record[0].moveTo(Fragment.INITIALIZING);
            fragments.remove(record[0]);
            if (record[1] != null) {
                record[1].detached = false;
                record[1].moveTo(state);
            }
            backStackChanged();
        });
        return true;
    }

    /** The primary navigation fragment pops first; a nav host's own stack pops through its NavController. */
    public boolean popBackStack() {
        if (primaryNav != null && primaryNav.getChildFragmentManager().popBackStack()) return true;
        if (parent instanceof NavHostFragment) return ((NavHostFragment) parent).navHostControllerLazy.getValue().popBackStack();
        return popRecord();
    }

    public void enqueueAction(PopBackStackState action, boolean allowStateLoss) {
        // action and allowStateLoss are ignored here; the library queues the action and, without
        // allowStateLoss, throws once state is saved.
        popBackStack();
    }

    void backStackChanged() {
        if (backStackChangeListeners == null) return;
        for (OnBackStackChangedListener listener : new ArrayList<>(backStackChangeListeners)) listener.onBackStackChanged();
    }

    public Fragment findFragmentById(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.id == id && !fragment.detached) return fragment;
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(fragments.get(i).tag)) return fragments.get(i);
        }
        return null;
    }

    public boolean isStateSaved() {
        // Only stateSaved counts here; the library also answers true once the manager is stopped.
        return stateSaved;
    }

    /** Told when the back stack changes; the start and commit callbacks are optional. */
    public interface OnBackStackChangedListener {
        void onBackStackChanged();

        /**
         * This manager never calls either default, unlike the library.
         */
        default void onChangeStarted(Fragment fragment, boolean pop) {
        }

        default void onChangeCommitted(Fragment fragment, boolean pop) {
        }
    }
}
