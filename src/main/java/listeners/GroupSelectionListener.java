/*
 * Holds the dialog's view, the preferences, the fragment and the dialog, so that one click can
 * read the selection, save it, close the dialog and rerun the fragment's layout step. The choice
 * is saved before that step runs again.
 */
package listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import alert.AppDialog;
import com.selrarix.compass.R;
import com.selrarix.compass.fragments.CompassFragment;
import compass.callbacks.AdLayoutListener;

/**
 * The group dialog's done button: stores the chosen button's text as "group", marks the group
 * selected, closes the dialog and loads the banner through the fragment's own layout path.
 */
public final class GroupSelectionListener implements View.OnClickListener {
    public final View view;
    public final SharedPreferences sharedPreferences;
    public final CompassFragment compassFragment;
    public final AppDialog dialog;

    public GroupSelectionListener(View view, SharedPreferences sharedPreferences, CompassFragment compassFragment, AppDialog dialog) {
        this.view = view;
        this.sharedPreferences = sharedPreferences;
        this.compassFragment = compassFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clicked) {
        RadioGroup group = (RadioGroup) view.findViewById(R.id.group_selector);
        // A checked button is expected: with none, the id is -1, findViewById finds no view, and
        // getText has nothing to call on.
        RadioButton chosen = (RadioButton) view.findViewById(group.getCheckedRadioButtonId());
        // Both keys go in one edit so they are saved together; apply writes in the background,
        // while later reads already see the new values.
        sharedPreferences.edit().putString("group", chosen.getText().toString()).putBoolean("groupSelected", true).apply();
        dialog.dismiss();
        // The first layout pass showed this dialog instead of loading; run that pass again now
        // that a group is stored.
        compassFragment.started = false;
        // The listener is called directly, so the load runs now instead of waiting for the next
        // layout pass.
        new AdLayoutListener(compassFragment, 1).onGlobalLayout();
    }
}
