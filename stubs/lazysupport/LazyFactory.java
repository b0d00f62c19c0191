// Stand-in for the Kotlin runtime's lazy { } factory.
package lazysupport;

import delegates.LazyValue;
import functions.NoArgFunction;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyValue create(NoArgFunction initializer) {
        return new LazyValue(initializer);
    }
}
