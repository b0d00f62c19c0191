// Stand-in for androidx.activity.result's ActivityResultLauncher for a multiple-permissions request.
package results;

import android.app.Activity;

public final class ResultLauncher {
    private final Activity activity;
    private final int requestCode;

    public ResultLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void launch(String[] permissions) {
        // Results go to the activity's onRequestPermissionsResult, not to a registered callback as
        // in androidx.
        activity.requestPermissions(permissions, requestCode);
    }
}
