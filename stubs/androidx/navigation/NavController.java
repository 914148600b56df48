// Stand-in for androidx.navigation.NavController: reads the graph (res/xml), keeps the destination back stack, and swaps the destination fragments in the nav host's child FragmentManager.
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.fragment.app.FragmentManager;

public class NavController {
    /** A graph destination; an action maps to {destination, popUpTo, popUpToInclusive}. */
    public static final class Destination {
        public int id;
        public String className;
        public CharSequence label;
        final HashMap<Integer, int[]> actions = new HashMap<>();

        @Override
        public String toString() {
            return "Destination(" + className + ") label=" + label;
        }
    }

    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, Destination destination, Bundle arguments);
    }

    final Context context;
    final FragmentManager manager;
    final int containerId;
    final HashMap<Integer, Destination> destinations = new HashMap<>();
    final HashMap<Integer, int[]> globalActions = new HashMap<>();
    final ArrayList<Destination> backStack = new ArrayList<>();
    final ArrayList<Bundle> backStackArgs = new ArrayList<>();
    final ArrayList<OnDestinationChangedListener> listeners = new ArrayList<>();
    int startDestination;

    public NavController(Context context, FragmentManager manager, int containerId) {
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
    }

    /** Reads the graph (navigation, fragment and action tags) and shows the start destination. */
    public void setGraph(int graphResId) {
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            Destination current = null;
            for (int event = parser.next(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.END_TAG && parser.getName().equals("fragment")) current = null;
                if (event != XmlResourceParser.START_TAG) continue;
                switch (parser.getName()) {
                    case "navigation":
                        startDestination = reference(parser, "startDestination");
                        break;
                    case "fragment":
                        current = new Destination();
                        current.id = reference(parser, "id");
                        current.className = parser.getAttributeValue(index(parser, "name"));
                        int label = reference(parser, "label");
                        current.label = label != 0 ? context.getText(label) : null;
                        destinations.put(current.id, current);
                        break;
                    case "action":
                        int[] action = {reference(parser, "destination"), reference(parser, "popUpTo"),
                                index(parser, "popUpToInclusive") >= 0 && parser.getAttributeBooleanValue(index(parser, "popUpToInclusive"), false) ? 1 : 0};
                        (current != null ? current.actions : globalActions).put(reference(parser, "id"), action);
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read navigation graph " + graphResId, e);
        }
        navigate(startDestination, null, null);
    }

    /** Attributes are found by name alone, whatever namespace the compiled XML gives them. */
    static int index(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals(name)) return i;
        }
        return -1;
    }

    static int reference(XmlResourceParser parser, String name) {
        int i = index(parser, name);
        return i < 0 ? 0 : parser.getAttributeResourceValue(i, 0);
    }

    public Destination getCurrentDestination() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    /** The destination ids on the back stack, the start one first. */
    public int[] getBackStackIds() {
        int[] ids = new int[backStack.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = backStack.get(i).id;
        return ids;
    }

    public int getStartDestination() {
        return startDestination;
    }

    public void navigate(int resId) {
        navigate(resId, null, null);
    }

    /** resId is an action of the current destination, a global action, or a destination id. */
    public void navigate(int resId, Bundle args, Object navOptions) {
        Destination current = getCurrentDestination();
        int[] action = current != null ? current.actions.get(resId) : null;
        if (action == null) action = globalActions.get(resId);
        // An action with no destination ends up throwing below, where NavController performs only
        // its popUpTo and returns.
        Destination target = destinations.get(action != null ? action[0] : resId);
        if (target == null) {
            throw new IllegalArgumentException("Navigation action/destination 0x" + Integer.toHexString(resId)
                    + " cannot be found from the current destination " + current);
        }
        if (action != null && action[1] != 0) pop(action[1], action[2] == 1);
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(target.className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot instantiate " + target.className, e);
        }
        fragment.setArguments(args);
        backStack.add(target);
        backStackArgs.add(args);
        if (backStack.size() == 1) {
            manager.add(fragment, containerId, null);
        } else {
            manager.push(fragment, containerId);
        }
        dispatchChanged();
    }

    public boolean popBackStack() {
        // With only the start destination left this returns false, where NavController pops that
        // one too and returns true.
        if (backStack.size() < 2) return false;
        popTop();
        dispatchChanged();
        return true;
    }

    /** Pops down to destinationId (and it too when inclusive); false when it is not on the stack. */
    public boolean popBackStack(int destinationId, boolean inclusive) {
        if (!pop(destinationId, inclusive)) return false;
        dispatchChanged();
        return true;
    }

    boolean pop(int destinationId, boolean inclusive) {
        int index = backStack.size() - 1;
        while (index >= 0 && backStack.get(index).id != destinationId) index--;
        if (index < 0) return false;
        // The root stays: it is the page under every other one.
        int keep = Math.max(1, inclusive ? index : index + 1);
        while (backStack.size() > keep) popTop();
        return true;
    }

    void popTop() {
        backStack.remove(backStack.size() - 1);
        backStackArgs.remove(backStackArgs.size() - 1);
        manager.popRecord();
    }

    public boolean navigateUp() {
        return popBackStack();
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (!backStack.isEmpty()) listener.onDestinationChanged(this, getCurrentDestination(), backStackArgs.get(backStackArgs.size() - 1));
    }

    void dispatchChanged() {
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, getCurrentDestination(), backStackArgs.get(backStackArgs.size() - 1));
        }
    }
}
