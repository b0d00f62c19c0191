/*
 * Dismisses whichever dialog delivers the click; neither the button index nor type changes that.
 */
package handlers;

import android.content.DialogInterface;

/** Closes the dialog whose button was pressed. */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /** Which dialog button this is; 0, OK, is the only one made. */
    public final int type;

    public DialogDismissListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
