// Stand-in for a Kotlin runtime one-argument lambda type that observers may wrap.
package lambdas;

import functions.UnaryFunction;

public interface CallbackFunction extends UnaryFunction {
}
