// Stand-in for androidx.activity.result.ActivityResultRegistry's saved fields (compile-only: results go through onActivityResult here).
package androidx.activity.result;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ActivityResultRegistry {
    public final LinkedHashMap<String, Integer> keyToRc = new LinkedHashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Bundle pendingResults = new Bundle();
}
