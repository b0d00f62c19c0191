/*
 * Serves as a no-argument function whose every invoke returns ViewModelFactory.DEFAULT, whatever
 * fragment and owner it was built with.
 */
package handlers;

import androidx.fragment.app.Fragment;

import delegates.LazyValue;
import functions.NoArgFunction;
import runtime.ViewModelFactory;

/** Produces the factory of the compass view model: the default one, which neither the owner nor fragment replace. */
public final class FactoryProducer implements NoArgFunction {
    public final Fragment fragment;
    public final LazyValue owner;

    public FactoryProducer(Fragment fragment, LazyValue owner) {
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactory.DEFAULT;
    }
}
