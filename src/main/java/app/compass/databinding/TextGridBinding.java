/*
 * Abstract binding for a grid of eighteen text views and two icons inside a ConstraintLayout,
 * holding a final reference to each. Subclasses pass the views in through the single constructor,
 * which stores them as given and never reassigns them.
 */
package app.compass.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextGridBinding extends ViewDataBinding {
    public static final int NO_INDEX;
    /**
     * Declared first, but passed as the second-to-last constructor argument.
     */
    public final ConstraintLayout rootLayout;
    public final MaterialTextView firstText;
    public final MaterialTextView secondText;
    public final MaterialTextView thirdText;
    public final MaterialTextView fourthText;
    public final AppCompatImageView iconImage;
    public final MaterialTextView fifthText;
    public final MaterialTextView sixthText;
    public final MaterialTextView seventhText;
    public final MaterialTextView eighthText;
    public final MaterialTextView ninthText;
    public final MaterialTextView tenthText;
    public final MaterialTextView eleventhText;
    public final MaterialTextView twelfthText;
    public final MaterialTextView thirteenthText;
    public final MaterialTextView fourteenthText;
    public final MaterialTextView fifteenthText;
    public final MaterialTextView sixteenthText;
    /**
     * Passed between sixteenthText and seventeenthText, not next to iconImage.
     */
    public final AppCompatImageView secondIcon;
    public final MaterialTextView seventeenthText;
    public final MaterialTextView eighteenthText;

    static {
        NO_INDEX = 0;
    }

    /**
     * The parameter order differs from the field order: secondIcon comes between sixteenthText and
     * seventeenthText, and rootLayout between seventeenthText and eighteenthText.
     * TextGridBindingImpl relies on this exact order when it casts its slots, so reordering
     * parameters silently binds the wrong views.
     */
    public TextGridBinding(View rootView, MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText, MaterialTextView fourthText, AppCompatImageView iconImage, MaterialTextView fifthText, MaterialTextView sixthText, MaterialTextView seventhText, MaterialTextView eighthText, MaterialTextView ninthText, MaterialTextView tenthText, MaterialTextView eleventhText, MaterialTextView twelfthText, MaterialTextView thirteenthText, MaterialTextView fourteenthText, MaterialTextView fifteenthText, MaterialTextView sixteenthText, AppCompatImageView secondIcon, MaterialTextView seventeenthText, ConstraintLayout rootLayout, MaterialTextView eighteenthText) {
        // Registers no observable fields.
        super(rootView, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.iconImage = iconImage;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.fifteenthText = fifteenthText;
        this.sixteenthText = sixteenthText;
        this.secondIcon = secondIcon;
        this.seventeenthText = seventeenthText;
        this.rootLayout = rootLayout;
        this.eighteenthText = eighteenthText;
    }
}
