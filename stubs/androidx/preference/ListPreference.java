// Stand-in for androidx.preference's ListPreference: a choice among entries, picked in a dialog.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    public CharSequence[] entries;
    public CharSequence[] entryValues;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object readDefault(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void readAttributes(TypedArray a) {
        entries = a.getTextArray(ENTRIES);
        entryValues = a.getTextArray(ENTRY_VALUES);
    }

    public int findIndexOfValue(Object v) {
        // Scans from the first entry, so a repeated value gives its first index, not the library's
        // last.
        for (int i = 0; v != null && i < entryValues.length; i++) {
            if (v.equals(entryValues[i].toString())) {
                return i;
            }
        }
        return -1;
    }

    /** A summary with %s shows the chosen entry. */
    @Override
    public CharSequence getSummary() {
        CharSequence text = super.getSummary();
        int index = findIndexOfValue(value);
        return mSummaryProvider == null && text != null && index >= 0 ? String.format(text.toString(), entries[index]) : text;
    }

    @Override
    protected void onClick() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(entries, findIndexOfValue(value), (dialog, which) -> {
                    // Stores the pick at once, without the library's callChangeListener veto.
                    persist(entryValues[which].toString());
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
