// Stand-in for androidx.preference's PreferenceManager default preferences name.
package prefs;

import android.content.Context;

public final class PreferenceNames {
    private PreferenceNames() {
    }

    public static String defaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
