// Stand-in for Lottie's LottieAnimationView, a renderer: a plain image view that keeps the progress range, speed and
// listeners and, once on screen, plays its range (backwards for a negative speed) without drawing the animation.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    /** How long the whole animation, progress 0 to 1, takes at speed 1. */
    private static final long DURATION_MS = 3000;
    private final ValueAnimator animator = new ValueAnimator();
    private float minProgress = 0f;
    private float maxProgress = 1f;
    private float speed = 1f;
    private float progress;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.addUpdateListener(animation -> progress = (float) animation.getAnimatedValue());
    }

    public void setMinProgress(float minProgress) {
        this.minProgress = minProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /** Adds a listener told of the play's start and end. */
    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.setFloatValues(speed < 0 ? maxProgress : minProgress, speed < 0 ? minProgress : maxProgress);
        // Lottie takes the length from the loaded composition, but here a range of 0.2 to 0.8 at
        // speed 2 lasts 3000 × 0.6 / 2 = 900 ms.
        animator.setDuration((long) (DURATION_MS * (maxProgress - minProgress) / Math.abs(speed)));
        animator.start();
    }
}
