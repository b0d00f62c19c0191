// Stand-in for androidx.activity's ComponentActivity: an activity with a lifecycle owner, a menu host and
// permission-request launchers.
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashMap;

import menuhost.MenuHelper;
import results.ResultCallback;
import results.ResultLauncher;

public class ComponentActivity extends Activity implements LifecycleOwner {
    public final MenuHelper mMenuHostHelper = new MenuHelper(this::invalidateOptionsMenu);
    private final Lifecycle lifecycle = new Lifecycle();
    private final ArrayList<ResultCallback> permissionCallbacks = new ArrayList<>();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.moveTo(Lifecycle.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.moveTo(Lifecycle.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.moveTo(Lifecycle.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.moveTo(Lifecycle.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.moveTo(Lifecycle.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.moveTo(Lifecycle.DESTROYED);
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
        permissionCallbacks.add(callback);
        return new ResultLauncher(this, permissionCallbacks.size() - 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        HashMap<String, Boolean> result = new HashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            result.put(permissions[i], grantResults[i] == 0);
        }
        permissionCallbacks.get(requestCode).onResult(result);
    }
}
