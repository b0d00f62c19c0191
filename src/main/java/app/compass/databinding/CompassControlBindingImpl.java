package app.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class CompassControlBindingImpl extends CompassControlBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at 0. ContentMainBinding sets it to 1 under this object's lock when it includes this
     * binding.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131296634, 1);
    }

    @Override
    public final void e0() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean h0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean l0(int variableId, int variableValue, Object variableObject) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    public CompassControlBindingImpl(View rootView, int fieldCount) {
        super(rootView, fieldCount);
    }
}
