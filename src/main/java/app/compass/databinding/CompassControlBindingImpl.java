/*
 * Concrete binding for the control layout with no variables: it only tracks dirty bits, so
 * executing bindings clears them and field changes never request a rebind.
 */
package app.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class CompassControlBindingImpl extends CompassControlBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Any nonzero bit means a rebind is pending; ContentMainBinding sets it to 1 under this
     * object's lock.
     */
    public long dirtyFlags;

    static {
        // Maps one view id to binding slot 1.
        VIEW_IDS.put(2131296634, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int variableId, int variableValue, Object variableObject) {
        return false;
    }

    public CompassControlBindingImpl(View rootView, int fieldCount) {
        super(rootView, fieldCount);
    }
}
