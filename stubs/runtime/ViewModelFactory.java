// Stand-in for androidx.lifecycle's ViewModelProvider.Factory.
package runtime;

import kotlinsupport.ClassRef;

public interface ViewModelFactory {
    /** Makes a view model through its no-argument constructor; this app's view models take no extras. */
    ViewModelFactory DEFAULT = (modelClass, extras) -> {
        try {
            return modelClass.jClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass.jClass, e);
        }
    };

    Object create(ClassRef modelClass, Object extras);
}
