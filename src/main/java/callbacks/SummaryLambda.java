/*
 * Supplies a preference's summary by looking up the package that owns the preference's context and
 * returning its versionName.
 */
package callbacks;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.preference.Preference;

import functions.UnaryFunction;
import runtime.BaseLambda;

/**
 * A summary provider for a preference, built with the case of the merged lambda it stands for. Case 12
 * (the only one built) answers the app's version name, for the "version" row.
 */
public final class SummaryLambda extends BaseLambda implements UnaryFunction {

    public final int type;

    public SummaryLambda(int type) {
        super(1);
        this.type = type;
    }

    @Override
    public final Object apply(Object value) {
        Context context = ((Preference) value).context;
        try {
            // Flags 0 asks for no extra package details; the lookup is for the app's own package
            // name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package cannot be handled here, so the checked exception is rethrown
            // unchecked with the original kept as its cause.
            throw new IllegalStateException(e);
        }
    }
}
