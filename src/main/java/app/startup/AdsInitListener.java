package app.startup;

import adsclient.OnInitializationCompleteListener;

/**
 * Listener of the ads SDK initialisation that AdsInitTask starts. Each screen loads its own ads
 * when it resumes, so nothing waits for this.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
    }
}
