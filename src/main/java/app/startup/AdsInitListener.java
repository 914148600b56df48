/*
 * Empty callback for the completion of the ads SDK initialisation; it keeps no state and changes
 * nothing in the app.
 */
package app.startup;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener of the ads SDK initialisation that AdsInitTask starts. Each screen loads its own ads
 * when it resumes, so nothing waits for this.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
    }
}
