// Stand-in for Play services' headless "SLifecycleFragmentImpl": holds the task lifecycle callbacks of one activity.
package lifecycle;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class SupportLifecycleFragmentImpl extends Fragment {
    public static final WeakHashMap<Object, Object> fragmentRefs = new WeakHashMap<>();
    public final CallbackHolder callbackHolder = new CallbackHolder();

    public static final class CallbackHolder {
        public final Map<String, Object> callbacks = Collections.synchronizedMap(new HashMap<>());
    }
}
