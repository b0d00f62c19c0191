/*
 * Builds the text-grid binding from one or more root views. mapRoots fills a shared 21-slot array
 * by scanning each root, and the private constructor casts those slots into the fields of
 * TextGridBinding. It then clears the tags on the mapped views, tags every root with this binding,
 * sets the dirty flag to 1 and requests a rebind. With no variables, executeBindings only clears
 * the flag.
 */
package app.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class TextGridBindingImpl extends TextGridBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor lowers it to 1 before calling requestRebind.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 19 and 20 are found by view id; the constructor casts them to eighteenthText and
        // seventeenthText.
        VIEW_IDS.put(2131296785, 19);
        VIEW_IDS.put(2131296783, 20);
    }

    /**
     * Needs at least one root: with an empty array mapRoots returns all-null slots and rootView[0]
     * in the private constructor throws.
     */
    public TextGridBindingImpl(View[] rootView) {
        this(rootView, mapRoots(rootView));
    }

    private static Object[] mapRoots(View[] rootView) {
        SparseIntArray viewIds = VIEW_IDS;
        // Indexes 0 to 20, matching the largest slot used in VIEW_IDS and in the constructor
        // casts.
        Object[] bindings = new Object[21];
        // mapBindings is called once per root with the same slot array.
        for (int i = 0; i < rootView.length; i++) {
            mapBindings(rootView[i], bindings, null, viewIds, true);
        }
        return bindings;
    }

    private TextGridBindingImpl(View[] rootView, Object[] bindings) {
        // Slot order is not field order: for example slot 0 becomes secondIcon, 1 iconImage, 2
        // rootLayout, 3 secondText and 4 firstText.
        super(rootView[0], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[5], (MaterialTextView) bindings[6], (AppCompatImageView) bindings[1], (MaterialTextView) bindings[7], (MaterialTextView) bindings[11], (MaterialTextView) bindings[12], (MaterialTextView) bindings[13], (MaterialTextView) bindings[14], (MaterialTextView) bindings[15], (MaterialTextView) bindings[16], (MaterialTextView) bindings[17], (MaterialTextView) bindings[8], (MaterialTextView) bindings[18], (MaterialTextView) bindings[9], (MaterialTextView) bindings[10], (AppCompatImageView) bindings[0], (MaterialTextView) bindings[20], (ConstraintLayout) bindings[2], (MaterialTextView) bindings[19]);
        this.firstText.setTag((Object) null);
        this.secondText.setTag((Object) null);
        this.thirdText.setTag((Object) null);
        this.fourthText.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        this.fifthText.setTag((Object) null);
        this.sixthText.setTag((Object) null);
        this.seventhText.setTag((Object) null);
        this.eighthText.setTag((Object) null);
        this.ninthText.setTag((Object) null);
        this.tenthText.setTag((Object) null);
        this.eleventhText.setTag((Object) null);
        this.twelfthText.setTag((Object) null);
        this.thirteenthText.setTag((Object) null);
        this.fourteenthText.setTag((Object) null);
        this.fifteenthText.setTag((Object) null);
        this.sixteenthText.setTag((Object) null);
        this.secondIcon.setTag((Object) null);
        // Slots 19 and 20, filled from VIEW_IDS, are the only mapped views whose tags are not
        // cleared here.
        this.rootLayout.setTag((Object) null);
        for (View childView : rootView) {
            // Every root, not only rootView[0], carries this binding under the same tag key.
            childView.setTag(2131296427, this);
        }
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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
}
