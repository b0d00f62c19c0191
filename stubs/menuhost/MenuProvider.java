// Stand-in for androidx.core.view's MenuProvider.
package menuhost;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Lacks androidx's default onPrepareMenu and onMenuClosed methods.
 */
public interface MenuProvider {
    void onCreateMenu(Menu menu, MenuInflater inflater);

    boolean onMenuItemSelected(MenuItem item);
}
