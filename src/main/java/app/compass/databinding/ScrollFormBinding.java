/*
 * Abstract binding for a scrolling form layout that holds a final reference to each of its views.
 * These include containers, labels, value fields, date, time, distance, speed, note and status
 * text, a close button, an action button and a loading animation. Each reference is set once by
 * the constructor and never reassigned, so subclasses only pass views through.
 */
package app.compass.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class ScrollFormBinding extends ViewDataBinding {
    public static final int NO_INDEX;
    public final FrameLayout frame;
    public final LinearLayout linear;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final ImageButton closeButton;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final MaterialButton actionButton;
    public final RelativeLayout headerLayout;
    public final LottieAnimationView loadingAnimation;
    public final ScrollView scrollView;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView distanceText;
    public final TextView speedText;
    public final RelativeLayout footerLayout;
    public final TextView noteText;
    public final TextView statusText;
    public final RelativeLayout extraLayout;
    /**
     * Last in both the field list and the constructor arguments.
     */
    public final TextView astronomicalTwilightEnd;

    static {
        NO_INDEX = 0;
    }

    /**
     * Arguments are assigned in the same order as the fields are declared, so a caller such as
     * ScrollFormBindingImpl must pass views in exactly this order; swapping two TextViews still
     * compiles but binds the wrong view.
     */
    public ScrollFormBinding(View rootView, FrameLayout frame, LinearLayout linear, TextView firstLabel, TextView secondLabel, ImageButton closeButton, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, MaterialButton actionButton, RelativeLayout headerLayout, LottieAnimationView loadingAnimation, ScrollView scrollView, TextView dateText, TextView timeText, TextView distanceText, TextView speedText, RelativeLayout footerLayout, TextView noteText, TextView statusText, RelativeLayout extraLayout, TextView astronomicalTwilightEnd) {
        // Zero observable fields, so field-change callbacks have nothing to track.
        super(rootView, 0);
        this.frame = frame;
        this.linear = linear;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.closeButton = closeButton;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.loadingAnimation = loadingAnimation;
        this.scrollView = scrollView;
        this.dateText = dateText;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.speedText = speedText;
        this.footerLayout = footerLayout;
        this.noteText = noteText;
        this.statusText = statusText;
        this.extraLayout = extraLayout;
        this.astronomicalTwilightEnd = astronomicalTwilightEnd;
    }
}
