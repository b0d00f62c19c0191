// Stand-in for androidx.fragment's FragmentViewLifecycleOwner: the lifecycle of one fragment view.
package androidx.fragment.app;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.u_2;

public final class FragmentViewLifecycleOwner implements LifecycleOwner {
    final u_2 lifecycle = new u_2();

    @Override
    public u_2 f() {
        return lifecycle;
    }
}
