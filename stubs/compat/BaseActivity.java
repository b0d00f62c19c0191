// Stand-in for androidx.appcompat's AppCompatActivity with androidx.fragment's fragment host: shows one fragment
// in a container at a time, keeps a back stack, and moves the shown fragment with the activity's lifecycle.
package compat;

import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class BaseActivity extends ComponentActivity {
    private final ArrayList<Fragment> backStack = new ArrayList<>();
    private int containerId;

    /** Shows the fragment in the container; with addToBackStack, back returns to the one shown before. */
    public final void showFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        // Runs the whole switch at once, unlike FragmentManager's commit, which schedules it. The
        // back stack is never saved, so unlike the real host, fragments are not restored when the
        // activity is recreated.
        this.containerId = containerId;
        Fragment current = current();
        if (current != null) {
            hide(current);
            if (!addToBackStack) {
                backStack.remove(current);
                current.performDestroy();
            }
        }
        backStack.add(fragment);
        fragment.performCreate(this);
        show(fragment);
    }

    public final Fragment current() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    private void show(Fragment fragment) {
        fragment.performCreateView((ViewGroup) findViewById(containerId));
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            fragment.performStart();
        }
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            fragment.performResume();
        }
    }

    private void hide(Fragment fragment) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            fragment.performPause();
        }
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            fragment.performStop();
        }
        fragment.performDestroyView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (current() != null) {
            current().performStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (current() != null) {
            current().performResume();
        }
    }

    @Override
    protected void onPause() {
        if (current() != null) {
            current().performPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (current() != null) {
            current().performStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (current() != null) {
            current().performDestroyView();
        }
        for (Fragment fragment : backStack) {
            fragment.performDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (backStack.size() > 1) {
            Fragment top = current();
            hide(top);
            backStack.remove(top);
            top.performDestroy();
            show(current());
        } else {
            super.onBackPressed();
        }
    }
}
