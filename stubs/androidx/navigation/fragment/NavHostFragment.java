// Stand-in for androidx.navigation.fragment.NavHostFragment: owns the NavController (graph from app:navGraph, its destinations saved with the activity), is the primary navigation fragment with app:defaultNavHost, and tags its view with the controller.
package androidx.navigation.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.privinix.tools.display.R;

import activities.ComponentActivity;
import androidx.navigation.NavController;

public class NavHostFragment extends Fragment {
    /** Holds the controller once onCreate made it (kotlin Lazy in the library). */
    public static final class ControllerHolder {
        NavController value;

        public NavController getValue() {
            return value;
        }
    }

    public final ControllerHolder navHostControllerLazy = new ControllerHolder();
    int graphId;
    boolean defaultNavHost;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("navGraph")) graphId = attrs.getAttributeResourceValue(i, 0);
            if (attrs.getAttributeName(i).equals("defaultNavHost")) defaultNavHost = attrs.getAttributeBooleanValue(i, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (defaultNavHost) getParentFragmentManager().primaryNav = this;
        navHostControllerLazy.value = new NavController(requireContext(), getChildFragmentManager(), id);
        navHostControllerLazy.value.setGraph(graphId);
        // After a re-creation the saved destinations above the start one are shown again.
        Bundle saved = requireActivity().savedState;
        int[] stack = saved != null ? saved.getIntArray("nav_back_stack") : null;
        // Destinations come back without their arguments (navigate passes null), where the library
        // restores each entry's arguments along with its saved state.
        for (int i = 1; stack != null && i < stack.length; i++) navHostControllerLazy.value.navigate(stack[i]);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putIntArray("nav_back_stack", navHostControllerLazy.value.getBackStackIds());
    }

    /** The destinations' container has this fragment's id. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(id);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.setTag(R.id.nav_host_fragment_activity_main, navHostControllerLazy.value);
        if (view.getParent() instanceof View && ((View) view.getParent()).getId() == view.getId()) {
            ((View) view.getParent()).setTag(R.id.nav_host_fragment_activity_main, navHostControllerLazy.value);
        }
    }

    /** The controller tagged on this view or the nearest ancestor (Navigation.findNavController(View)). */
    public static NavController findNavController(View view) {
        for (Object current = view; current instanceof View; current = ((View) current).getParent()) {
            Object tag = ((View) current).getTag(R.id.nav_host_fragment_activity_main);
            if (tag instanceof NavController) return (NavController) tag;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }

    /** The controller of the activity's nav host fragment with this id. */
    public static NavController findNavController(Activity activity, int navHostId) {
        Fragment host = ((ComponentActivity) activity).getSupportFragmentManager().findFragmentById(navHostId);
        if (!(host instanceof NavHostFragment)) throw new IllegalStateException("Activity " + activity + " does not have a NavController set on " + navHostId);
        return ((NavHostFragment) host).navHostControllerLazy.getValue();
    }
}
