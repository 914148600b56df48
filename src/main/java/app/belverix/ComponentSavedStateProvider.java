/*
 * Supplies saved-state bundles for a ComponentActivity, and the integer kind picks which of two
 * jobs saveState does. Kind 0 copies the activity's result registry into a Bundle: the request
 * codes, the registered and launched keys, and the pending results. Any other kind keeps marking
 * fragments until marking changes nothing, moves the lifecycle to stopped and saves an empty
 * Bundle.
 */
package app.belverix;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import savedstate.SavedStateProvider;
import activities.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.activity.result.ActivityResultRegistry;

public final class ComponentSavedStateProvider implements SavedStateProvider {
    public final ComponentActivity host;
    public final int kind;

    public ComponentSavedStateProvider(ComponentActivity componentActivity, int kind) {
        this.kind = kind;
        this.host = componentActivity;
    }

    @Override // savedstate.SavedStateProvider
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                ComponentActivity componentActivity = this.host;
                Bundle bundle = new Bundle();
                ActivityResultRegistry activityResultRegistry = componentActivity.activityResultRegistry;
                activityResultRegistry.getClass();
                LinkedHashMap linkedHashMap = activityResultRegistry.keyToRc;
                // Request codes and keys both come from the same LinkedHashMap, so the two lists
                // iterate in the same insertion order and index i of one pairs with index i of the
                // other.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(linkedHashMap.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(linkedHashMap.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(activityResultRegistry.launchedKeys));
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(activityResultRegistry.pendingResults));
                return bundle;
            default:
                ComponentActivity componentActivity2 = this.host;
                // Keep marking fragments until none changed state
                while (ComponentActivity.markState(componentActivity2.getSupportFragmentManager())) {
                }
                // This runs only after the loop has ended, so the stop event is dispatched once
                // markState has returned false.
                componentActivity2.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                return new Bundle();
        }
    }
}
