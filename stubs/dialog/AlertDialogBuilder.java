// Stand-in for androidx.appcompat's AlertDialog.Builder: builds a dialog from its params.
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import alert.AppDialog;
import alert.DialogParams;

public final class AlertDialogBuilder {
    public final DialogParams params;

    public AlertDialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public AppDialog create() {
        AppDialog dialog = new AppDialog(params.context);
        dialog.setTitle(params.title);
        if (params.iconId != 0) {
            dialog.setIcon(params.iconId);
        }
        dialog.setMessage(params.message);
        dialog.setView(params.view);
        if (params.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        }
        // AlertDialog.Builder also calls setCanceledOnTouchOutside(true) when the dialog is
        // cancelable, but this stub never sets it.
        dialog.setCancelable(params.cancelable);
        return dialog;
    }
}
