/*
 * Base class for the status bindings that holds the one status text view and the CompassState a
 * subclass reads. It passes 1 to the ViewDataBinding constructor, and StatusIconBinding registers
 * LiveData only in slot 0.
 */
package app.compass.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import viewmodel.CompassState;

public abstract class StatusBindingBase extends ViewDataBinding {

    public static final int DEFAULT_FLAGS_0 = 0;

    // ============================================================================================
    // Fields
    // ============================================================================================

    public final MaterialTextView statusView;

    /**
     * Assigning this field directly sets no dirty bit, so it takes effect on the next
     * executeBindings pass.
     */
    public CompassState state;

    // ============================================================================================
    // Methods
    // ============================================================================================

    public StatusBindingBase(
            View root,
            MaterialTextView statusView
    ) {
        super(root, 1);

        this.statusView = statusView;
    }
}
