/*
 * Click handler for SunriseSunsetActivity. Type 0 closes the activity with its exit transition.
 * Any other type shows a short toast and opens this app's system details settings, where location
 * access can be granted.
 */
package compass.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.selrarix.compass.SunriseSunsetActivity;

public final class LocationSettingsClickListener implements View.OnClickListener {

    public final int type;

    public final SunriseSunsetActivity activity;

    public LocationSettingsClickListener(SunriseSunsetActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.finishAfterTransition();
                return;
            default:
                SunriseSunsetActivity sunriseSunsetActivity = this.activity;
                sunriseSunsetActivity.getClass();
                // The toast is shown before the settings screen starts, so it is still visible on
                // top of that screen.
                Toast.makeText(sunriseSunsetActivity, "Grant location access to get sunrise and sunset times", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                // The package: URI scheme with this app's package name targets its own details
                // page.
                intent.setData(Uri.parse("package:" + sunriseSunsetActivity.getPackageName()));
                sunriseSunsetActivity.startActivity(intent);
                return;
        }
    }
}
