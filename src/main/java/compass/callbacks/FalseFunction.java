/*
 * A shared no-argument function whose invoke always returns Boolean.FALSE; it is built with arity
 * 0.
 */
package compass.callbacks;

import functions.NoArgFunction;
import runtime.BaseLambda;

public final class FalseFunction extends BaseLambda implements NoArgFunction {

    public static final FalseFunction INSTANCE = new FalseFunction(0);

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public FalseFunction(int arity) {
        super(arity);
    }
}
