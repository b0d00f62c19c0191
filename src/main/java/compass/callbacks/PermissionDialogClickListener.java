/*
 * Button handler for the location-rationale dialog that PermissionResultHandler builds. Type 0,
 * the grant button, launches the request for coarse and fine location together. Any other type,
 * the deny button, records the refusal in preferenceStore.permissionDenied. Both paths dismiss the
 * dialog afterwards.
 */
package compass.callbacks;

import android.content.DialogInterface;

import com.selrarix.compass.MainActivity;
import com.selrarix.compass.preferences.PreferenceStore;

import runtime.Checks;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;

    public final MainActivity activity;

    public PermissionDialogClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        MainActivity mainActivity = this.activity;
        switch (type) {
            case 0:
                mainActivity.permissionLauncher.launch(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
                dialogInterface.dismiss();
                return;
            default:
                PreferenceStore preferenceStore = mainActivity.preferenceStore;
                // An unset store is reported through throwUninitialized. The throw null ends the
                // branch, so the store is non-null below.
                if (preferenceStore == null) {
                    Checks.throwUninitialized("preferenceStore");
                    throw null;
                }
                // Once this flag is set, a later enable request goes to the settings path instead
                // of asking again.
                preferenceStore.permissionDenied.set(Boolean.TRUE);
                dialogInterface.dismiss();
                return;
        }
    }
}
