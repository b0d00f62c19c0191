/*
 * Binds the main content layout: a CoordinatorLayout root with a toolbar and a Lottie animation
 * view, plus an included control binding. The public constructor collects views into slots with
 * mapBindings. The private constructor casts those slots, links the included binding back to this
 * one, and marks both dirty before requesting a rebind. executeBindings clears this binding's flag
 * and then flushes the included one, and hasPendingBindings reports work if either binding has
 * any.
 */
package app.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

public final class ContentMainBinding extends CoordinatorBinding {
    /**
     * Include table sized 10, of which only entry 0 is filled in below.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(10);
    public static final SparseIntArray VIEW_INDEXES;
    public final CompassControlBinding includedControl;
    public long dirtyFlags = -1L;

    static {
        // The included "content_main" layout is bound at index 1
        String[] includedLayouts = {"content_main"};
        int[] includedIndexes = {1};
        int[] includedLayoutIds = {2131492899};
        INCLUDES.layouts[0] = includedLayouts;
        INCLUDES.indexes[0] = includedIndexes;
        INCLUDES.layoutIds[0] = includedLayoutIds;
        VIEW_INDEXES = new SparseIntArray();
        // Slots 2 and 3 are the ones the private constructor casts to the toolbar and the
        // animation view.
        VIEW_INDEXES.put(2131296835, 2);
        VIEW_INDEXES.put(2131296791, 3);
    }

    public ContentMainBinding(View rootView) {
        // Four slots: 0 root coordinator, 1 included control, 2 toolbar, 3 animation view.
        this(rootView, mapBindings(rootView, 4, INCLUDES, VIEW_INDEXES));
    }

    private ContentMainBinding(View rootView, Object[] bindingComponents) {
        super(rootView, (CoordinatorLayout) bindingComponents[0], (LottieAnimationView) bindingComponents[3], (MaterialToolbar) bindingComponents[2]);
        coordinatorLayout.setTag((Object) null);
        includedControl = (CompassControlBinding) bindingComponents[1];
        if (includedControl != null) {
            includedControl.mContainingBinding = this;
        }
        setRootTag(rootView);
        // This binding and the included one are both marked dirty before requestRebind runs on them.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        CompassControlBindingImpl controlImpl = (CompassControlBindingImpl) includedControl;
        // Locks the included binding itself, the same lock its own hasPendingBindings and
        // executeBindings use.
        synchronized (controlImpl) {
            controlImpl.dirtyFlags = 1L;
        }
        // The included binding is scheduled before this one, and both already carry flag 1.
        controlImpl.requestRebind();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Clears its own flag first, then flushes the included binding so its pending work runs in
        // the same pass.
        includedControl.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this flag is 0.
        if (includedControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int variableId, int variableValue, Object variableObject) {
        return false;
    }
}
