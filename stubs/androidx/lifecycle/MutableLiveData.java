// Stand-in for androidx.lifecycle.MutableLiveData (+ LiveData): keeps a value and hands it to observers whose owner is started.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MutableLiveData<T> {
    static final Object NOT_SET = new Object();
    Object value = NOT_SET;
    int version = -1;
    final LinkedHashMap<Observer, Wrapper> observers = new LinkedHashMap<>();

    public void setValue(T value) {
        this.value = value;
        version++;
        for (Wrapper wrapper : new ArrayList<>(observers.values())) wrapper.deliver();
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return value == NOT_SET ? null : (T) value;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // An observer that is already registered is ignored even when it comes with another owner,
        // where LiveData throws IllegalArgumentException; neither this nor setValue checks for the
        // main thread, which LiveData asserts.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer)) return;
        Wrapper wrapper = new Wrapper(owner, observer);
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void removeObserver(Observer<? super T> observer) {
        Wrapper wrapper = observers.remove(observer);
        if (wrapper != null) wrapper.owner.getLifecycle().removeObserver(wrapper);
    }

    final class Wrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer observer;
        int seen = -1;

        Wrapper(LifecycleOwner owner, Observer observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
            } else {
                deliver();
            }
        }

        @SuppressWarnings("unchecked")
        void deliver() {
            if (version > seen && observers.get(observer) == this
                    && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                seen = version;
                observer.onChanged(value);
            }
        }
    }
}
