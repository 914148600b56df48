// Stand-in for androidx.fragment.app.Fragment: its FragmentManager moves it through the lifecycle hooks (onAttach, onCreate, onCreateView, onViewCreated, onStart, onResume, ...).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.app.AppCompatActivity;
public class Fragment implements LifecycleOwner {
    /**
     * Five states numbered 0 to 4 here; the library's Fragment has more, such as ATTACHED and
     * ACTIVITY_CREATED, under other numbers.
     */
    public static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    /** Arguments (getArguments). */
    public Bundle arguments;
    public final Lifecycle h0 = new Lifecycle(this);
    /**
     * called is set by the hooks but never checked here; the library throws
     * SuperNotCalledException when an override skips super.
     */
    public boolean called, X, removing, detached;
    public int state, id;
    public String tag;
    public FragmentManager manager, childManager;
    public ViewGroup container;
    public View view;
    public ViewOwner viewOwner;

    /** The lifecycle of the fragment's current view. */
    public static final class ViewOwner implements LifecycleOwner {
        public final Lifecycle lifecycle = new Lifecycle(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return h0;
    }

    // ── Hooks ──
    public void onAttach(AppCompatActivity activity) { called = true; }
    public void onCreate(Bundle savedInstanceState) { called = true; }
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) { return null; }
    public void onViewCreated(View view, Bundle savedInstanceState) { }
    public void onViewStateRestored(Bundle savedInstanceState) { called = true; }
    public void onStart() { called = true; }
    public void onResume() { called = true; }
    public void onPause() { called = true; }
    public void onStop() { called = true; }
    public void onSaveInstanceState(Bundle outState) { }
    public void onDestroyView() { called = true; }
    public void onDestroy() { called = true; }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }
    /** Attributes of the layout tag that added this fragment (FragmentContainerView). */
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) { }

    // ── Driver ──
    /** Moves this fragment step by step to the target state (never past CREATED while detached); child fragments follow. */
    public void moveTo(int target) {
        if (detached && target > CREATED) target = CREATED;
        while (state < target) {
            if (state == INITIALIZING) {
                onAttach(requireActivity());
                // savedInstanceState is always null here, as for the view hooks; the library
                // passes back state saved before recreation.
                onCreate(null);
                h0.setCurrentState(Lifecycle.State.CREATED);
            } else if (state == CREATED) {
                performCreateView();
                viewOwner.lifecycle.setCurrentState(Lifecycle.State.CREATED);
            } else if (state == VIEW_CREATED) {
                onStart();
                performStart();
                h0.setCurrentState(Lifecycle.State.STARTED);
                viewOwner.lifecycle.setCurrentState(Lifecycle.State.STARTED);
            } else {
                onResume();
                h0.setCurrentState(Lifecycle.State.RESUMED);
                viewOwner.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
            }
            state++;
            if (childManager != null) childManager.moveToState(state);
        }
        while (state > target) {
            if (childManager != null) childManager.moveToState(state - 1);
            if (state == RESUMED) {
                viewOwner.lifecycle.setCurrentState(Lifecycle.State.STARTED);
                h0.setCurrentState(Lifecycle.State.STARTED);
                onPause();
            } else if (state == STARTED) {
                viewOwner.lifecycle.setCurrentState(Lifecycle.State.CREATED);
                h0.setCurrentState(Lifecycle.State.CREATED);
                onStop();
                performStop();
            } else if (state == VIEW_CREATED) {
                viewOwner.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
                onDestroyView();
                performDestroyView();
                view = null;
                viewOwner = null;
            } else {
                h0.setCurrentState(Lifecycle.State.DESTROYED);
                // No onDetach follows and manager stays set; the library calls onDetach after
                // onDestroy and drops the host.
                onDestroy();
            }
            state--;
        }
    }

    /** The view lifecycle owner exists before onCreateView runs. */
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        // Made even when onCreateView returns null; the library drops the view owner then, so
        // getViewLifecycleOwner throws there but not here.
        viewOwner = new ViewOwner();
        view = onCreateView(inflater, parent, null);
        return view;
    }

    protected void performCreateView() {
        ViewGroup parent = container != null ? container : manager.findContainer(id);
        createView(LayoutInflater.from(requireActivity()), parent);
        if (view != null && parent != null && view.getParent() == null) parent.addView(view);
        viewCreated();
    }

    protected final void viewCreated() {
        if (view != null) onViewCreated(view, null);
        onViewStateRestored(null);
    }

    protected void performStart() { }

    protected void performStop() { }

    protected void performDestroyView() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    // ── Accessors ──
    public AppCompatActivity getActivity() { return manager == null ? null : (AppCompatActivity) manager.activity; }
    public AppCompatActivity getHostActivity() { return getActivity(); }

    public AppCompatActivity requireActivity() {
        AppCompatActivity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public Context getContext() { return getActivity(); }
    public Context requireContext() { return requireActivity(); }
    public Resources getResources() { return requireContext().getResources(); }
    public String getString(int resId) { return getResources().getString(resId); }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewOwner == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return viewOwner;
    }

    public View getView() { return view; }

    public View requireView() {
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        return view;
    }

    public FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(manager.activity, this);
            childManager.moveToState(state);
        }
        return childManager;
    }

    public FragmentManager getParentFragmentManager() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }

    public FragmentManager fragmentManager() { return getParentFragmentManager(); }
    public Bundle getArguments() { return arguments; }
    public void setArguments(Bundle args) { arguments = args; }
    public void startActivity(Intent intent) { requireActivity().startActivity(intent); }

    /** The result comes back to this fragment's onActivityResult through the activity. */
    public void startActivityForResult(Intent intent, int requestCode) { requireActivity().startActivityFromFragment(this, intent, requestCode); }

}
