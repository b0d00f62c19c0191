// Stand-in for androidx.preference's PreferenceGroup: a preference holding others.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import preferencesupport.PreferenceController;

public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPreference(Preference preference) {
        children.add(preference);
    }

    /** Finds a preference by key, here or in nested groups. */
    public Preference findPreference(String key) {
        // Only children are matched and the group's own key is never checked, whereas the
        // library's findPreference returns the group itself when its key matches.
        for (Preference child : children) {
            if (key.equals(child.key)) {
                return child;
            }
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PreferenceController controller) {
        super.onAttachedToHierarchy(controller);
        for (Preference child : children) {
            child.onAttachedToHierarchy(controller);
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        for (Preference child : children) {
            child.onDetached();
        }
    }
}
