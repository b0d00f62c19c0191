/*
 * Type 0 returns the held object as it is. Every other type casts it to NoArgFunction and calls it
 * again on each invoke, caching nothing.
 */
package handlers;

import functions.NoArgFunction;

/** Produces the view model owner: type 0 gives the fragment itself, type 1 asks the producer it wraps. */
public final class OwnerProducer implements NoArgFunction {
    public final Object source;
    public final int type;

    public OwnerProducer(Object source, int type) {
        this.source = source;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.source;
            default:
                return ((NoArgFunction) this.source).invoke();
        }
    }
}
