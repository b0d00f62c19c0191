/*
 * Adapts a UnaryFunction into a lifecycle Observer: onChanged passes each value to the function,
 * and getFunction exposes it for equality. The type tag picks a branch in every method. Types 0 to
 * 2 treat the field as a UnaryFunction, and any other value casts it to CallbackFunction. The
 * one-argument constructor fixes type 2 and rejects a null function. The two-argument constructor
 * accepts any type and does no check.
 */
package compass.callbacks;

import functions.UnaryFunction;

import androidx.lifecycle.Observer;

import core.FunctionType;
import lambdas.CallbackFunction;
import runtime.Checks;
import runtime.FunctionHolder;

/**
 * Wraps a UnaryFunction as an observer. Any Observer that is also a FunctionHolder counts as equal when
 * it wraps an equal function.
 */
public final class FunctionObserver implements Observer, FunctionHolder {

    /**
     * Any value outside 0 to 2 requires function to be a CallbackFunction, or every method throws
     * ClassCastException.
     */
    public final int type;

    public final UnaryFunction function;

    public FunctionObserver(UnaryFunction function) {
        this.type = 2;
        Checks.checkParameterNotNull("function", function);
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        switch (this.type) {
            case 0:
            case 1:
                // Types 0 and 1 call equals on the field directly, so a null function there throws
                // NullPointerException.
                if (!(other instanceof Observer) || !(other instanceof FunctionHolder)) {
                    return false;
                }
                return this.function.equals(((FunctionHolder) other).getFunction());
            case 2:
                if (!(other instanceof Observer) || !(other instanceof FunctionHolder)) {
                    return false;
                }
                // Type 2 compares through Checks.areEqual instead of calling equals on the field.
                return Checks.areEqual(this.function, ((FunctionHolder) other).getFunction());
            default:
                if ((other instanceof Observer) && (other instanceof FunctionHolder)) {
                    return ((CallbackFunction) this.function).equals(((FunctionHolder) other).getFunction());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        // Every branch hashes the wrapped function, matching equals, so observers wrapping equal
        // functions hash alike.
        switch (this.type) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            case 2:
                return this.function.hashCode();
            default:
                return ((CallbackFunction) this.function).hashCode();
        }
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                this.function.apply(value);
                return;
            case 1:
                this.function.apply(value);
                return;
            case 2:
                this.function.apply(value);
                return;
            default:
                ((CallbackFunction) this.function).apply(value);
                return;
        }
    }

    @Override
    public final FunctionType getFunction() {
        switch (this.type) {
            case 0:
                return this.function;
            case 1:
                return this.function;
            case 2:
                return this.function;
            default:
                return (CallbackFunction) this.function;
        }
    }

    /**
     * Unlike the one-argument constructor, this one performs no null check on function.
     */
    public FunctionObserver(UnaryFunction function, int type) {
        this.type = type;
        this.function = function;
    }
}
