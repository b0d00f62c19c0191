// Stand-in for androidx.preference's PreferenceManager: the shared preferences a screen stores into.
package preferencesupport;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceGroup;

import prefs.PreferenceNames;

public final class PreferenceController {
    public final SharedPreferences prefs;
    /** While set, edits go into one editor (editor) that the caller applies. */
    public boolean noCommit;
    public SharedPreferences.Editor editor;
    /** The screen shown. */
    public PreferenceGroup rootScreen;

    public PreferenceController(Context context) {
        prefs = context.getSharedPreferences(PreferenceNames.defaultName(context), Context.MODE_PRIVATE);
    }

    /** The editor to write into: the shared one while noCommit is set, else a fresh one. */
    public SharedPreferences.Editor edit() {
        if (!noCommit) {
            return prefs.edit();
        }
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }
}
