/*
 * One Runnable class carries several deferred jobs: kind picks the job when it runs, and target
 * and arg are cast to whatever that job needs.
 */
package tasks;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import adclient.AdRequestFactory;

import adloader.AdLoader;

import adutil.AdLog;

/**
 * Runnables posted for later, told apart by kind. Kind 8 makes room under the overview content
 * for the activity's floating menu once both are laid out; kind 12 is the ad loader's background
 * load.
 */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public DeferredAction(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 8: target is the content view and arg is the menu view.
            case 8: {
                // The menu floats over the end of the content; padding by its height lets the
                // last rows scroll clear of it.
                View content = (View) target;
                View menu = (View) arg;
                // The menu's height is added to the existing bottom padding, so running this twice
                // on one view pads twice. The height is read at run time, which is why the action
                // must wait until the menu is laid out; before layout it would add 0.
                content.setPadding(content.getPaddingLeft(), content.getPaddingTop(),
                        content.getPaddingRight(), content.getPaddingBottom() + menu.getHeight());
                return;
            }
            // Every kind other than 8 lands here, so target must be an AdLoader and arg an
            // AdRequest.
            default: {
                AdLoader loader = (AdLoader) target;
                try {
                    // The request is built from the loader's context and the AdRequest, then
                    // handed to the loader's service. A RemoteException is logged and that load is
                    // dropped without a retry.
                    loader.service.loadAd(AdRequestFactory.create(loader.context, (AdRequest) arg));
                } catch (RemoteException e) {
                    AdLog.error("Failed to load ad.", e);
                }
            }
        }
    }
}
