// Stand-in for the Kotlin runtime's Function0.
package functions;

import core.FunctionType;

public interface NoArgFunction extends FunctionType {
    Object invoke();
}
