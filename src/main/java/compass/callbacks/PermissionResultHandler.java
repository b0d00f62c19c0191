/*
 * Serves two roles for MainActivity. onResult receives the permission launcher's map and records a
 * refusal when neither location permission was granted. apply reacts to a Boolean setting: type 1
 * locks or unlocks screen orientation, and any other type handles a switch to true by getting
 * location permission. That path asks through a rationale dialog or the launcher while no refusal
 * is recorded. After a refusal it sends the user to app settings, as long as both permissions are
 * still denied. apply always returns UnitValue.INSTANCE.
 */
package compass.callbacks;

import functions.UnaryFunction;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.selrarix.compass.MainActivity;
import com.selrarix.compass.R;
import com.selrarix.compass.preferences.PreferenceStore;

import java.util.Map;

import alert.DialogParams;
import compat.PermissionCompat;
import core.UnitValue;
import dialog.AlertDialogBuilder;
import results.ResultCallback;
import runtime.Checks;

public final class PermissionResultHandler implements ResultCallback, UnaryFunction {

    public final int type;

    public final MainActivity activity;

    public PermissionResultHandler(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        Map map = (Map) result;
        Checks.checkParameterNotNull("permissions", map);
        Boolean fineGranted = (Boolean) map.get("android.permission.ACCESS_FINE_LOCATION");
        // A missing or null entry counts as not granted, and either permission alone is enough to
        // skip recording a refusal.
        if (fineGranted != null ? fineGranted.booleanValue() : false) {
            return;
        }
        Boolean coarseGranted = (Boolean) map.get("android.permission.ACCESS_COARSE_LOCATION");
        if (coarseGranted != null ? coarseGranted.booleanValue() : false) {
            return;
        }
        // Neither location permission was granted: remember the refusal
        PreferenceStore preferenceStore = this.activity.preferenceStore;
        if (preferenceStore == null) {
            Checks.throwUninitialized("preferenceStore");
            throw null;
        }
        preferenceStore.permissionDenied.set(Boolean.TRUE);
    }

    @Override
    public final Object apply(Object value) {
        int type = this.type;
        MainActivity mainActivity = this.activity;
        // Type 1 requires a non-null value. The default branch acts only on true, so false or null
        // do nothing.
        Boolean enabled = (Boolean) value;
        switch (type) {
            case 1:
                Checks.checkNotNull(enabled);
                if (enabled.booleanValue()) {
                    // LOCKED keeps whatever orientation is current, and UNSPECIFIED hands the
                    // choice back to the system.
                    mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                } else {
                    mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
                return UnitValue.INSTANCE;
            default:
                Boolean trueValue = Boolean.TRUE;
                if (Checks.areEqual(enabled, trueValue)) {
                    PreferenceStore preferenceStore = mainActivity.preferenceStore;
                    if (preferenceStore == null) {
                        Checks.throwUninitialized("preferenceStore");
                        throw null;
                    }
                    // With no recorded refusal and both permissions denied, the app asks for
                    // access. If a refusal is recorded and both are still denied, the else-if
                    // branch sends the user to settings. If either permission is held, nothing
                    // happens.
                    if (!Checks.areEqual(preferenceStore.permissionDenied.get(), trueValue) && PermissionCompat.checkPermission(mainActivity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_DENIED && PermissionCompat.checkPermission(mainActivity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED) {
                        // A rationale for either permission routes through the dialog. Otherwise
                        // the system prompt is launched directly.
                        if (PermissionCompat.shouldShowRationale(mainActivity, "android.permission.ACCESS_COARSE_LOCATION") || PermissionCompat.shouldShowRationale(mainActivity, "android.permission.ACCESS_FINE_LOCATION")) {
                            AlertDialogBuilder builder = new AlertDialogBuilder(mainActivity);
                            DialogParams params = (DialogParams) builder.params;
                            params.title = params.context.getText(R.string.location_permission_request_title);
                            params.message = params.context.getText(R.string.location_permission_request);
                            // The dialog cannot be cancelled, so it closes only through the grant
                            // or deny button, each handled by PermissionDialogClickListener.
                            params.cancelable = false;
                            PermissionDialogClickListener grantListener = new PermissionDialogClickListener(mainActivity, 0);
                            params.positiveText = params.context.getText(R.string.grant);
                            params.positiveListener = grantListener;
                            PermissionDialogClickListener denyListener = new PermissionDialogClickListener(mainActivity, 1);
                            params.negativeText = params.context.getText(R.string.deny);
                            params.negativeListener = denyListener;
                            builder.create().show();
                        } else {
                            mainActivity.permissionLauncher.launch(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
                        }
                    } else if (PermissionCompat.checkPermission(mainActivity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_DENIED && PermissionCompat.checkPermission(mainActivity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED) {
                        // Permission was refused before: send the user to the app settings
                        Toast.makeText(mainActivity, "Grant location permission to show true north", Toast.LENGTH_SHORT).show();
                        // Opens this app's details page in system settings, since the app stops
                        // asking once a refusal is recorded.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse("package:" + mainActivity.getPackageName()));
                        mainActivity.startActivity(intent);
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
