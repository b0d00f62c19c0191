// Stand-in for androidx.lifecycle's ViewModelLazy: on first use, takes the view model from the owner's store, or has
// the factory make it and keeps it there.
package runtime;

import functions.NoArgFunction;
import kotlinsupport.ClassRef;

import java.util.Map;

public final class LazyViewModel {
    private final ClassRef viewModelClass;
    private final NoArgFunction storeProducer;
    private final NoArgFunction factoryProducer;
    private final NoArgFunction extrasProducer;
    private Object cached;

    public LazyViewModel(ClassRef viewModelClass, NoArgFunction storeProducer, NoArgFunction factoryProducer,
            NoArgFunction extrasProducer) {
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    public Object getValue() {
        if (cached == null) {
            Map<String, Object> store = (Map<String, Object>) storeProducer.invoke();
            // This keys the store by the bare class name and returns any stored value, while
            // androidx uses a prefixed canonical name and replaces a value of the wrong class.
            String key = viewModelClass.jClass.getName();
            cached = store.get(key);
            if (cached == null) {
                cached = ((ViewModelFactory) factoryProducer.invoke()).create(viewModelClass, extrasProducer.invoke());
                store.put(key, cached);
            }
        }
        return cached;
    }
}
