/*
 * Concrete form binding that carries a table from view ids to binding slots and otherwise only
 * passes its views up to ScrollFormBinding. It has no variables, so executeBindings only clears
 * the dirty bits and onFieldChange always reports no change. hasPendingBindings reads the same
 * flag under the same lock.
 */
package app.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class ScrollFormBindingImpl extends ScrollFormBinding {
    /**
     * Twenty-one distinct ids, one per slot from 1 to 21; slot 0 has no entry.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at 0, so hasPendingBindings reports clean until something sets a flag.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131296361, 1);
        VIEW_IDS.put(2131296565, 2);
        VIEW_IDS.put(2131296332, 3);
        VIEW_IDS.put(2131296557, 4);
        VIEW_IDS.put(2131296511, 5);
        VIEW_IDS.put(2131296792, 6);
        VIEW_IDS.put(2131296790, 7);
        VIEW_IDS.put(2131296793, 8);
        VIEW_IDS.put(2131296851, 9);
        VIEW_IDS.put(2131296852, 10);
        VIEW_IDS.put(2131296401, 11);
        VIEW_IDS.put(2131296630, 12);
        VIEW_IDS.put(2131296354, 13);
        VIEW_IDS.put(2131296400, 14);
        VIEW_IDS.put(2131296629, 15);
        VIEW_IDS.put(2131296353, 16);
        VIEW_IDS.put(2131296334, 17);
        VIEW_IDS.put(2131296762, 18);
        VIEW_IDS.put(2131296430, 19);
        VIEW_IDS.put(2131296830, 20);
        VIEW_IDS.put(2131296428, 21);
    }

    @Override
    public final void executeBindings() {
        // Clears every flag under the instance lock, the same lock hasPendingBindings reads it under.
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

    /**
     * Unlike ContentMainBinding and TextGridBindingImpl, this constructor neither sets a dirty
     * flag nor calls requestRebind, so the binding starts clean.
     */
    public ScrollFormBindingImpl(View rootView, FrameLayout frame, LinearLayout linear, TextView firstLabel, TextView secondLabel, ImageButton closeButton, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, MaterialButton actionButton, RelativeLayout headerLayout, LottieAnimationView loadingAnimation, ScrollView scrollView, TextView dateText, TextView timeText, TextView distanceText, TextView speedText, RelativeLayout footerLayout, TextView noteText, TextView statusText, RelativeLayout extraLayout, TextView astronomicalTwilightEnd) {
        super(rootView, frame, linear, firstLabel, secondLabel, closeButton, valueOne, valueTwo, valueThree, valueFour, actionButton, headerLayout, loadingAnimation, scrollView, dateText, timeText, distanceText, speedText, footerLayout, noteText, statusText, extraLayout, astronomicalTwilightEnd);
    }
}
