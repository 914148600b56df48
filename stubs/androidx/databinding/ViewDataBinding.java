// Stand-in for androidx.databinding.ViewDataBinding: maps a layout's tagged views and reruns executeBindings when a bound LiveData changes or a rebind is requested.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.privinix.tools.display.R;

public abstract class ViewDataBinding {
    /** The view tag key under which a root keeps its binding. */
    private static final int BINDING_TAG = R.id.dataBinding;

    public final View root;
    private final LiveDataListener[] liveDataListeners;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private boolean executing;
    private boolean registering;

    private final Runnable rebindTask = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            if (!root.isAttachedToWindow()) {
                root.removeOnAttachStateChangeListener(attachListener);
                root.addOnAttachStateChangeListener(attachListener);
                return;
            }
            executePendingBindings();
        }
    };

    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            rebindTask.run();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    private final LifecycleEventObserver startObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                executePendingBindings();
            }
        }
    };

    /**
     * bindingComponent is dropped here; the library keeps it for binding adapters that take a
     * component.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        liveDataListeners = new LiveDataListener[localFieldCount];
    }

    /**
     * Walks the tree depth first: the root's "layout/..._N" tag and "binding_N" tags give slot N,
     * other views take the slot their id has in viewsWithIds. Views of another binding are skipped.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(BINDING_TAG) != null) {
            return;
        }
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring("binding_".length()));
            }
        }
        if (index < 0 && view.getId() > 0 && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        // Included layouts are not bound here; the library's mapBindings also takes a table of
        // includes and binds them.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG, this);
    }

    protected void O(View view) {
        setRootTag(view);
    }

    /** Schedules executePendingBindings on the main looper, or leaves it to ON_START while the owner is not started. */
    public void requestRebind() {
        if (lifecycleOwner != null
                && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // A main-looper Handler post here; the library posts a Choreographer frame callback on API
        // 16 and up.
        mainHandler.post(rebindTask);
    }

    /**
     * Only requests a rebind; in the library invalidateAll is abstract and the generated class
     * also marks every binding dirty.
     */
    public void invalidateAll() {
        requestRebind();
    }

    public void L() {
        requestRebind();
    }

    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        executeBindings();
        executing = false;
    }

    /**
     * False here, where the library's is abstract: unless a subclass overrides it,
     * executePendingBindings never reaches executeBindings.
     */
    public boolean hasPendingBindings() {
        return false;
    }

    public void executeBindings() {
    }

    /**
     * False here, where the library's is abstract, so without an override a LiveData change never
     * requests a rebind.
     */
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /** Stands for notifyPropertyChanged(BR.viewModel); nothing registers property callbacks here. */
    public void notifyBindingChanged() {
    }

    public View getRoot() {
        return root;
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(startObserver);
        }
        for (LiveDataListener listener : liveDataListeners) {
            if (listener != null) {
                listener.target.removeObserver(listener);
                if (owner != null) {
                    listener.target.observe(owner, listener);
                }
            }
        }
    }

    /**
     * Observes liveData for the local field (updateLiveDataRegistration); returns true when a new
     * LiveData was registered at that slot.
     */
    protected boolean P(int localFieldId, MutableLiveData liveData) {
        LiveDataListener old = liveDataListeners[localFieldId];
        if (old != null && old.target == liveData) {
            return false;
        }
        if (old != null) {
            old.target.removeObserver(old);
            liveDataListeners[localFieldId] = null;
        }
        if (liveData == null) {
            return false;
        }
        LiveDataListener listener = new LiveDataListener(localFieldId, liveData);
        liveDataListeners[localFieldId] = listener;
        if (lifecycleOwner != null) {
            // observe() may hand over the current value at once; that value is being bound already
            registering = true;
            liveData.observe(lifecycleOwner, listener);
            registering = false;
        }
        return true;
    }

    /**
     * Held strongly by the binding and the LiveData here; the library's listeners reach the
     * binding through a weak reference.
     */
    private final class LiveDataListener implements Observer {
        final int localFieldId;
        final MutableLiveData target;

        LiveDataListener(int localFieldId, MutableLiveData target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onChanged(Object value) {
            if (!registering && onFieldChange(localFieldId, 0, target)) {
                requestRebind();
            }
        }
    }
}
