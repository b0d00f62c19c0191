/*
 * Binds a CompassState's icon LiveData to a single status text view, where the IconInfo value
 * supplies a drawable resource, a color attribute and a text resource. When the icon LiveData
 * changes, onFieldChange marks dirty bit 0x1. executeBindings then clears the flags, registers
 * slot 0 again, loads and tints the drawable, places it at the start of the view and sets the
 * text.
 */
package app.compass.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textview.MaterialTextView;
import com.selrarix.compass.R;

import color.ColorResolver;
import content.DrawableLoader;
import model.IconInfo;
import viewmodel.CompassState;
import widget.TextViewTinter;

public final class StatusIconBinding extends StatusBindingBase {

    public static final SparseIntArray VIEW_INDEXES;

    /**
     * Bit 0x1 marks an icon change, and executeBindings reads the icon whenever any bit in 0x7 is
     * set. The field starts at 0.
     */
    public long dirtyFlags;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.textView, 2);
        VIEW_INDEXES.put(R.id.textViewIcon, 3);
    }

    // ============================================================================================
    // Methods
    // ============================================================================================

    public StatusIconBinding(
            View root,
            MaterialTextView textView
    ) {
        // The view is stored by StatusBindingBase; this constructor sets no dirty bit and requests
        // no rebind.
        super(root, textView);
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // A null state or a missing icon value leaves the icon, color attribute and text ids at 0,
        // so the view is left as it is.
        final CompassState presenter = state;

        long iconFlags = dirtyFlags & 0x7L;
        IconInfo iconInfo = null;
        Drawable iconDrawable = null;
        int colorAttr;
        int textRes;

        if (iconFlags != 0L) {
            MutableLiveData iconData;
            if (presenter != null) {
                iconData = presenter.icon;
            } else {
                iconData = null;
            }
            // Slot 0 is routed by onFieldChange to onFieldChangeStateIcon.
            updateLiveDataRegistration(0, iconData);

            if (iconData != null) {
                iconInfo = (IconInfo) iconData.getValue();
            }

            int iconRes;
            if (iconInfo != null) {
                iconRes = iconInfo.iconRes;
                colorAttr = iconInfo.colorAttr;
                textRes = iconInfo.textRes;
            } else {
                textRes = 0;
                iconRes = 0;
                colorAttr = 0;
            }

            // The drawable is loaded through the root view's context, and only when an IconInfo is
            // present.
            iconDrawable = iconInfo != null ? DrawableLoader.getDrawable(mRoot.getContext(), iconRes) : null;
        } else {
            textRes = 0;
            colorAttr = 0;
        }

        if (iconInfo != null) {
            MaterialTextView view = this.statusView;
            // The color attribute is resolved against the status view and wrapped as a
            // single-color ColorStateList that serves as the drawable tint.
            ColorStateList tint = ColorStateList.valueOf(ColorResolver.getColor(view, colorAttr));
            TextViewTinter.setDrawableTint(view, tint);

            MaterialTextView iconView = this.statusView;
            if (iconDrawable != null) {
                // setCompoundDrawablesRelative does not size its drawables, so bounds are set to
                // the intrinsic width and height first.
                iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
            }
            // Replace only the start drawable, keeping top, end and bottom.
            Drawable[] drawables = iconView.getCompoundDrawablesRelative();
            iconView.setCompoundDrawablesRelative(iconDrawable, drawables[1], drawables[2], drawables[3]);

            // The int overload treats textRes as a string resource id.
            this.statusView.setText(textRes);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            int fieldId,
            Object object
    ) {
        // Slot 0 is the icon field passed to updateLiveDataRegistration. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onFieldChangeStateIcon(object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other fieldId returns false and leaves the
     * flags unchanged.
     */
    private boolean onFieldChangeStateIcon(
            Object object,
            int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
