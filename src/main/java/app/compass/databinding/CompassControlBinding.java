/*
 * Abstract ViewDataBinding base that hands its root view and observed-field count straight to the
 * superclass.
 */
package app.compass.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CompassControlBinding extends ViewDataBinding {
    public CompassControlBinding(View rootView, int fieldCount) {
        super(rootView, fieldCount);
    }
}
