// Stand-in for androidx.lifecycle.viewmodel.ViewModelProviderImpl: one view model per key in the store, made by the factory when missing.
package androidx.lifecycle.viewmodel;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelProviderImpl {
    final ViewModelStore store;
    final ViewModelProvider.Factory factory;
    final CreationExtras extras;

    public ViewModelProviderImpl(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    @SuppressWarnings("unchecked")
    public <T> T getViewModel(KClass modelClass, String key) {
        AndroidViewModel viewModel = store.get(key);
        Class<?> javaClass = JvmClassMappingKt.getJavaClass(modelClass);
        if (!javaClass.isInstance(viewModel)) {
            // Passes the extras unchanged; AndroidX's ViewModelProvider first adds the key under
            // VIEW_MODEL_KEY.
            viewModel = factory.create(javaClass, extras);
            store.put(key, viewModel);
        }
        return (T) viewModel;
    }

    public <T> T get(KClass modelClass, String key) {
        return getViewModel(modelClass, key);
    }
}
