// Stand-in for the Kotlin runtime's function adapter (kotlin.jvm.internal.FunctionAdapter).
package runtime;

import core.FunctionType;

public interface FunctionHolder {
    FunctionType getFunction();
}
