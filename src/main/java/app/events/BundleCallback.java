/*
 * Callback interface through which a Bundle is handed to a receiver.
 */
package app.events;

import android.os.Bundle;

public interface BundleCallback {
   void onBundleReceived(Bundle bundle);
}
