package app.compass.databinding;

import android.view.View;

import androidx.databinding.f_2;

public abstract class CompassControlBinding extends f_2 {
    /**
     * fieldCount goes unchanged to the base binding; this class adds no fields.
     */
    public CompassControlBinding(View rootView, int fieldCount) {
        super(rootView, fieldCount);
    }
}
