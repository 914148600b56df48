// Stand-in for androidx.savedstate.SavedStateRegistry.SavedStateProvider.
package savedstate;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
