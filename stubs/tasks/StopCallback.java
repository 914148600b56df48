// Stand-in for the Play-services "TaskOnStopCallback": registers itself with the lifecycle fragment; the config task completes before the activity can stop, so there is nothing to cancel.
package tasks;

import lifecycle.SupportLifecycleFragmentImpl;

public final class StopCallback {
    public StopCallback(SupportLifecycleFragmentImpl fragment) {
        fragment.callbackHolder.callbacks.put("TaskOnStopCallback", this);
    }

    public void addListener(CompleteListener listener) {
    }
}
