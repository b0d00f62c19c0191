/*
 * A FunctionHolder that always exposes the shared FalseFunction instance. Its equals and hashCode
 * both derive from that singleton, so all instances agree with each other.
 */
package compass.callbacks;

import core.FunctionType;
import runtime.FunctionHolder;

public final class ConstantSupplier implements FunctionHolder {

    @Override
    public final FunctionType getFunction() {
        return FalseFunction.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another ConstantSupplier can be equal, and only through its held function.
        if (other instanceof ConstantSupplier && other != null) {
            return FalseFunction.INSTANCE.equals(((FunctionHolder) other).getFunction());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return FalseFunction.INSTANCE.hashCode();
    }
}
