// Stand-in for the Kotlin runtime's lambda base class (kotlin.jvm.internal.Lambda).
package runtime;

import core.FunctionType;

public abstract class BaseLambda implements FunctionType {
    public final int arity;

    public BaseLambda(int arity) {
        this.arity = arity;
    }
}
