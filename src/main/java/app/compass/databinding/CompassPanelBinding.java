/*
 * Abstract binding for the compass panel layout that holds final references to its views, among
 * them a CompassView, the coordinate and altitude text fields and a calibrate button. It also
 * carries a mutable CompassState presenter that subclasses receive through setPresenter. The views
 * are fixed at construction, while the presenter can change later.
 */
package app.compass.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.selrarix.compass.view.CompassView;

import viewmodel.CompassState;

public abstract class CompassPanelBinding extends ViewDataBinding {
    public static final int NO_INDEX;
    public CompassState presenter;
    public final FrameLayout frame;
    public final CompassView compass;
    public final MaterialTextView titleText;
    public final TextView altitudeText;
    public final LinearLayout infoRow;
    public final TextView latitudeText;
    public final RelativeLayout overlayLayout;
    public final MaterialButton calibrateButton;
    public final TextView longitudeText;

    static {
        NO_INDEX = 0;
    }

    public CompassPanelBinding(View rootView, FrameLayout frame, CompassView compass, MaterialTextView titleText, TextView altitudeText, LinearLayout infoRow, TextView latitudeText, RelativeLayout overlayLayout, MaterialButton calibrateButton, TextView longitudeText) {
        // Reserves four observable-field slots with ViewDataBinding; the other bindings here that
        // fix a count pass zero.
        super(rootView, 4);
        this.frame = frame;
        this.compass = compass;
        this.titleText = titleText;
        this.altitudeText = altitudeText;
        this.infoRow = infoRow;
        this.latitudeText = latitudeText;
        this.overlayLayout = overlayLayout;
        this.calibrateButton = calibrateButton;
        this.longitudeText = longitudeText;
    }

    /**
     * Left abstract, so the concrete binding decides how a new presenter reaches the views; the
     * public presenter field is not written here.
     */
    public abstract void setPresenter(CompassState compassState);
}
