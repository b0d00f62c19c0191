// Stand-in for androidx.preference's SwitchPreference: an on/off setting that a click toggles.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

public class SwitchPreference extends Preference {
    private Switch switchView;

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object readDefault(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    public boolean isChecked() {
        return Boolean.TRUE.equals(value);
    }

    @Override
    protected View createWidget(Context context) {
        switchView = new Switch(context);
        switchView.setClickable(false);
        switchView.setFocusable(false);
        return switchView;
    }

    @Override
    protected void bindWidget() {
        switchView.setChecked(isChecked());
    }

    @Override
    protected void onClick() {
        // Toggles at once, whereas the library first asks callChangeListener, which can veto the
        // change.
        persist(!isChecked());
    }
}
