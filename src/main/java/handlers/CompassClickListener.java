/*
 * One click listener for two compass views, chosen by type: type 0 requests a location through the
 * fragment, and every other type builds an alert dialog around the calibration status layout.
 */
package handlers;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrarix.compass.R;
import com.selrarix.compass.fragments.CompassFragment;

import alert.DialogParams;
import app.compass.databinding.StatusIconBinding;
import dialog.AlertDialogBuilder;

/** Type 0 (the title) asks for a fresh location; type 1 (the calibrate button) shows the calibration dialog. */
public final class CompassClickListener implements View.OnClickListener {
    public final CompassFragment fragment;
    public final int type;

    public CompassClickListener(CompassFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                fragment.requestLocation();
                return;
            default:
                // The status line follows the view model's icon while the dialog is open.
                StatusIconBinding binding = (StatusIconBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(fragment.requireContext()),
                        R.layout.sensor_alert_dialog_view, null, false);
                // The fragment's view model is set as the binding's state, so the dialog reads the
                // same icon LiveData that the sensor listener writes.
                binding.state = fragment.getViewModel();
                // Without a lifecycle owner, LiveData expressions in a binding are not observed.
                // Using the view's owner also stops the updates when the fragment's view is
                // destroyed.
                binding.setLifecycleOwner(fragment.getViewLifecycleOwner());
                AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
                DialogParams params = builder.params;
                params.title = fragment.getString(R.string.calibrate_title);
                // The layout was inflated with no parent and not attached, so its root becomes the
                // dialog's content view.
                params.view = binding.mRoot;
                params.positiveText = fragment.getString(R.string.ok);
                // The OK button only dismisses the dialog; nothing is sent back to the fragment.
                params.positiveListener = new DialogDismissListener(0);
                builder.create().show();
                return;
        }
    }
}
