/*
 * Abstract binding base for a coordinator-rooted layout that holds final references to the root
 * CoordinatorLayout, a Lottie animation view and a Material toolbar, filled in by
 * ContentMainBinding's cast slots.
 */
package app.compass.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class CoordinatorBinding extends ViewDataBinding {
    public static final int NO_INDEX;
    public final CoordinatorLayout coordinatorLayout;
    public final LottieAnimationView animationView;
    public final MaterialToolbar toolbar;

    static {
        NO_INDEX = 0;
    }

    public CoordinatorBinding(View rootView, CoordinatorLayout coordinatorLayout, LottieAnimationView animationView, MaterialToolbar toolbar) {
        // Registers no observable fields.
        super(rootView, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.animationView = animationView;
        this.toolbar = toolbar;
    }
}
