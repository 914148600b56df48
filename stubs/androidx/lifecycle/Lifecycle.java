// Stand-in for androidx.lifecycle.Lifecycle with its LifecycleRegistry: current state (field c), observers, events in order.
package androidx.lifecycle;

import java.util.ArrayList;

public class Lifecycle {
    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    public State c = State.INITIALIZED;
    final LifecycleOwner owner;
    final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** A new observer first receives the events that lead up to the current state. */
    public void addObserver(LifecycleEventObserver observer) {
        if (observers.contains(observer)) return;
        observers.add(observer);
        for (State state = State.INITIALIZED; state.compareTo(c) < 0 && c != State.DESTROYED && observers.contains(observer);
                state = State.values()[state.ordinal() + 1]) {
            observer.onStateChanged(owner, Event.values()[state.ordinal() - 1]);
        }
    }

    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    public State getCurrentState() {
        return c;
    }

    public void handleLifecycleEvent(Event event) {
        // ON_ANY falls through to DESTROYED here, where the library throws
        // IllegalArgumentException because ON_ANY has no target state.
        setCurrentState(event == Event.ON_CREATE || event == Event.ON_STOP ? State.CREATED
                : event == Event.ON_START || event == Event.ON_PAUSE ? State.STARTED
                : event == Event.ON_RESUME ? State.RESUMED : State.DESTROYED);
    }

    /** Steps one state at a time; the state is updated before each event goes out. */
    public void setCurrentState(State target) {
        while (c != target && c != State.DESTROYED) {
            Event event;
            if (c.compareTo(target) < 0) {
                event = Event.values()[c.ordinal() - 1];
                c = State.values()[c.ordinal() + 1];
            } else {
                event = c == State.RESUMED ? Event.ON_PAUSE : c == State.STARTED ? Event.ON_STOP
                        : c == State.CREATED ? Event.ON_DESTROY : null;
                c = c.ordinal() <= State.CREATED.ordinal() ? State.DESTROYED : State.values()[c.ordinal() - 1];
            }
            // Moving down from INITIALIZED ends at DESTROYED with no event sent, where
            // LifecycleRegistry rejects that move with an IllegalStateException.
            if (event == null) continue;
            for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
                if (observers.contains(observer)) observer.onStateChanged(owner, event);
            }
        }
    }
}
