/*
 * Resolves the lazy owner on every call and casts it to a Fragment, so whatever produces the owner
 * must yield a Fragment.
 */
package handlers;

import androidx.fragment.app.Fragment;

import delegates.LazyValue;
import functions.NoArgFunction;

/** Reads the lazily produced owner: type 0 its view model store, type 1 its creation extras (the application). */
public final class LazyOwnerAccessor implements NoArgFunction {
    public final LazyValue owner;
    public final int type;

    public LazyOwnerAccessor(LazyValue owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = (Fragment) this.owner.getValue();
        switch (this.type) {
            case 0:
                return fragment.viewModelStore;
            default:
                // Every type other than 0 lands here; requireActivity throws IllegalStateException
                // when the fragment is not attached.
                return fragment.requireActivity().getApplication();
        }
    }
}
