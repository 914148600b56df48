/*
 * Runs one of two tasks on an activity, chosen by kind: 0 invalidates the options menu, and any
 * other value dispatches a back press. The back-press path ignores two known exceptions, matched
 * by their exact message text, and rethrows every other exception.
 */
package app.belverix;

import jvm.Intrinsics;

import activities.ComponentActivity;

public final class FragmentHostRunnable implements Runnable {
    public final ComponentActivity host;
    public final int kind;

    public FragmentHostRunnable(ComponentActivity componentActivity, int kind) {
        this.kind = kind;
        this.host = componentActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.host.invalidateOptionsMenu();
                break;
            default:
                ComponentActivity componentActivity = this.host;
                try {
                    ComponentActivity.dispatchBackPressed(componentActivity);
                } catch (IllegalStateException e) {
                    // Only this exact message is ignored. An IllegalStateException with any other
                    // message, or with a null message, is thrown again.
                    if (!Intrinsics.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e2) {
                    if (!Intrinsics.areEqual(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                }
                break;
        }
    }
}
