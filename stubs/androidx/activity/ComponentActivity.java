// Stand-in for androidx.activity's ComponentActivity: an activity with a lifecycle owner, a menu host and
// permission-request launchers.
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.HashMap;

import menuhost.MenuHelper;
import results.ResultCallback;
import results.ResultLauncher;

public class ComponentActivity extends Activity implements LifecycleOwner {
    public final MenuHelper mMenuHostHelper = new MenuHelper(this::invalidateOptionsMenu);
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ArrayList<ResultCallback> permissionCallbacks = new ArrayList<>();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mMenuHostHelper.onCreateMenu(menu, getMenuInflater());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mMenuHostHelper.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /** A launcher that asks for permissions and hands the callback a map of each permission to its grant. */
    public final ResultLauncher registerForPermissions(ResultCallback callback) {
        // Unlike androidx, which throws when a launcher is registered once the owner is started,
        // this registers at any time and uses the list index as the request code.
        permissionCallbacks.add(callback);
        return new ResultLauncher(this, permissionCallbacks.size() - 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        HashMap<String, Boolean> result = new HashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            result.put(permissions[i], grantResults[i] == 0);
        }
        // A request code not handed out by registerForPermissions makes get throw here, unlike
        // androidx, which passes unknown codes on to the base activity.
        permissionCallbacks.get(requestCode).onResult(result);
    }
}
