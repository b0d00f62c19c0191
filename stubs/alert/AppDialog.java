// Stand-in for androidx.appcompat's AlertDialog: the framework alert dialog.
package alert;

import android.app.AlertDialog;
import android.content.Context;

public final class AppDialog extends AlertDialog {
    public AppDialog(Context context) {
        super(context);
    }
}
