// Stand-in for androidx.lifecycle.ViewModelStore: view models by key; clear() ends them.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    final HashMap<String, AndroidViewModel> map = new HashMap<>();

    public AndroidViewModel get(String key) {
        return map.get(key);
    }

    public void put(String key, AndroidViewModel viewModel) {
        AndroidViewModel old = map.put(key, viewModel);
        if (old != null) old.onCleared();
    }

    public void clear() {
        for (AndroidViewModel viewModel : map.values()) viewModel.onCleared();
        map.clear();
    }
}
