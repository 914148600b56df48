/*
 * Empty completion listener for the remote-config fetch; the constructor drops its kind argument
 * and onComplete ignores the finished task.
 */
package callbacks;

import tasks.ConfigFetcher;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Completion listener of the remote-config fetch (kind 2, from NewMainActivity). The screens read
 * the values when they show their ads, so the fetch result needs no handling here.
 */
public final class ConfigCallback implements OnCompleteListener {
    /** Kind 2 is the only one. */
    public ConfigCallback(int kind) {
    }

    @Override
    public final void onComplete(ConfigFetcher task) {
    }
}
