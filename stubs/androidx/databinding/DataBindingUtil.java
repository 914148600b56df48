// Stand-in for androidx.databinding.DataBindingUtil: inflates a data-binding layout and builds its binding through the app's mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

import com.privinix.tools.display.DataBinderMapperImpl;

public final class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    /** The root is never attached: the fragments return binding.root from onCreateView. */
    public static ViewDataBinding inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(layoutId, parent, false), layoutId);
    }

    /** Asks the app mapper, then its dependencies breadth first, for the binding of layoutId. */
    public static ViewDataBinding bind(View root, int layoutId) {
        ArrayDeque<DataBinderMapper> mappers = new ArrayDeque<>();
        mappers.add(MAPPER);
        while (!mappers.isEmpty()) {
            DataBinderMapper mapper = mappers.poll();
            ViewDataBinding binding = mapper.getDataBinder(root, layoutId);
            if (binding != null) {
                return binding;
            }
            mappers.addAll(mapper.collectDependencies());
        }
        // Throws when no mapper has the layout; the library's bind returns null instead.
        throw new IllegalStateException("No data binding for layout 0x" + Integer.toHexString(layoutId));
    }
}
