// Stand-in for androidx.core.view's MenuHostHelper: the menu providers of an activity and their lifecycle bindings.
package menuhost;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class MenuHelper {
    /** Each provider's lifecycle binding. */
    public final HashMap providerBindings = new HashMap();
    /**
     * A plain list, unlike MenuHostHelper's CopyOnWriteArrayList, so adding or removing a provider
     * inside a menu callback throws ConcurrentModificationException.
     */
    private final ArrayList<MenuProvider> providers = new ArrayList<>();
    private final Runnable invalidateMenu;

    public MenuHelper(Runnable invalidateMenu) {
        this.invalidateMenu = invalidateMenu;
    }

    public void addMenuProvider(MenuProvider provider) {
        if (!providers.contains(provider)) {
            providers.add(provider);
            invalidateMenu.run();
        }
    }

    public void removeMenuProvider(MenuProvider provider) {
        if (providers.remove(provider)) {
            invalidateMenu.run();
        }
    }

    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        for (MenuProvider provider : providers) {
            provider.onCreateMenu(menu, inflater);
        }
    }

    public boolean onMenuItemSelected(MenuItem item) {
        for (MenuProvider provider : providers) {
            if (provider.onMenuItemSelected(item)) {
                return true;
            }
        }
        return false;
    }
}
