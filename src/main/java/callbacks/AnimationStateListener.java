/*
 * Snaps the sunrise screen's loading animation to one end when it finishes, reading the view
 * through the activity's binding each time rather than holding it.
 */
package callbacks;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;
import com.selrarix.compass.SunriseSunsetActivity;

/**
 * Listens to the sky animation that the hour's branch set up; the type is the branch, 0 to 5. Branches
 * 0 to 2 play forward and 3 to 5 backwards; at the end the animation holds the last frame it reached.
 */
public final class AnimationStateListener implements Animator.AnimatorListener {

    public final SunriseSunsetActivity activity;

    public final int type;

    public AnimationStateListener(SunriseSunsetActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        LottieAnimationView view = this.activity.binding.loadingAnimation;
        // For example, type 1 ends on getMaxProgress and type 4 on getMinProgress; only the end
        // callback acts, and the other three callbacks are empty.
        view.setProgress(this.type < 3 ? view.getMaxProgress() : view.getMinProgress());
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
