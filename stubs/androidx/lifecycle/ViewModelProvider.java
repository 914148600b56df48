// Stand-in for androidx.lifecycle.ViewModelProvider: get(Class) under the default key, through the owner's store and factory.
package androidx.lifecycle;

import activities.ComponentActivity;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelProviderImpl;

public class ViewModelProvider {
    final ViewModelProviderImpl impl;

    public ViewModelProvider(ComponentActivity owner) {
        impl = new ViewModelProviderImpl(owner.getViewModelStore(), owner.getDefaultViewModelProviderFactory(),
                owner.getDefaultViewModelCreationExtras());
    }

    public <T> T get(Class<T> modelClass) {
        KClass kClass = Reflection.getOrCreateKotlinClass(modelClass);
        // A local or anonymous class gets a key ending in "null" here, where the library throws
        // IllegalArgumentException.
        return impl.get(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + kClass.getQualifiedName());
    }

    public interface Factory {
        AndroidViewModel create(Class<?> modelClass, CreationExtras extras);
    }
}
