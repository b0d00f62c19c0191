/*
 * Inflates compass_view into itself and keeps its binding. setAzimuth rotates both the dial and
 * the points, and remembers the last heading so that it can detect quadrant crossings.
 */
package com.selrarix.compass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.selrarix.compass.R;

import app.compass.databinding.TextGridBinding;

/**
 * The compass dial: compass_view's dial and compass points turn against the heading under a fixed needle. While
 * haptic feedback is on, passing a cardinal point gives a tick.
 */
public final class CompassView extends FrameLayout {
    public final TextGridBinding binding;
    private float azimuth;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = (TextGridBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.compass_view, this, true);
    }

    /** Turns the dial so that the heading, in degrees from north, stands under the needle. */
    public void setAzimuth(float degrees) {
        binding.secondIcon.setRotation(-degrees);
        binding.rootLayout.setRotation(-degrees);
        // Quadrants are counted by floor(degrees / 90). Going from 80 to 95 moves from quadrant 0
        // to 1 and ticks, and going from 359 to 1 moves from 3 to 0 and also ticks. A jump across
        // several quadrants still gives a single tick.
        if (isHapticFeedbackEnabled() && Math.floor(degrees / 90.0F) != Math.floor(azimuth / 90.0F)) {
            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
        }
        // The heading is stored even while haptics are off, so turning them back on compares
        // against the current heading.
        azimuth = degrees;
    }
}
