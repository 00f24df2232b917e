// Stand-in for the lifecycle library's view-model provider: gets a view model from the store by
// key, or makes it with the factory and stores it.
package viewmodels;

import androidx.lifecycle.ViewModelStore;
import runtime.TypeRef;

public final class ModelProvider {
    public interface Factory {
        Object create(Class<?> type, Object extras);
    }

    public final ViewModelStore store;
    public final Factory factory;
    public final Object extras;

    public ModelProvider(ViewModelStore store, Factory factory, Object extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public Object get(TypeRef type, String key) {
        Object model = store.map.get(key);
        if (type.type.isInstance(model)) {
            return model;
        }
        model = factory.create(type.type, extras);
        store.map.put(key, model);
        return model;
    }
}
