// Stand-in for the Kotlin runtime's Function1.
package functions;

import core.FunctionType;

public interface UnaryFunction extends FunctionType {
    Object apply(Object value);
}
