// Stand-in for the lifecycle observer androidx.core.view's MenuHostHelper makes for a provider bound to a lifecycle:
// the provider is in the menu from creation until destruction.
package menus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import menuhost.MenuHelper;
import menuhost.MenuProvider;

public final class MenuObserver implements LifecycleEventObserver {
    public final MenuHelper helper;
    /** Which binding this is; 0, from creation until destruction, is the only one made. */
    public final int type;
    public final MenuProvider provider;

    public MenuObserver(MenuHelper helper, int type, MenuProvider provider) {
        this.helper = helper;
        this.type = type;
        this.provider = provider;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            helper.removeMenuProvider(provider);
        } else if (event.getTargetState().isAtLeast(Lifecycle.State.CREATED)) {
            // This observer also adds the provider on every other event whose target state is
            // CREATED or later, while androidx's observer only removes on ON_DESTROY.
            helper.addMenuProvider(provider);
        }
    }
}
