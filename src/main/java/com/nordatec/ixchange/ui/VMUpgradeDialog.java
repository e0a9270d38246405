/*
 * Shows the upgrade progress in a non-cancelable alert whose view is inflated in onCreateDialog.
 * The update methods write into that view and do nothing while it is null. The listener, set
 * through newInstance, supplies the start time for the chronometer and receives the abort click.
 * updateStep switches from the error panel to the transfer panel, and displayError does the
 * reverse and stops the chronometer.
 */
package com.nordatec.ixchange.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.databinding.DialogUpgradeProgressBinding;

/**
 * The progress of a firmware upgrade: its step, the share of the image sent and the time since it
 * started, or the error that stopped it. Its abort button stops the upgrade.
 */
public class VMUpgradeDialog extends DialogFragment {
    private UpgradeDialogListener mListener;
    private DialogUpgradeProgressBinding mBinding;

    public static VMUpgradeDialog newInstance(UpgradeDialogListener listener) {
        VMUpgradeDialog dialog = new VMUpgradeDialog();
        dialog.mListener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mBinding = DialogUpgradeProgressBinding.inflate(requireActivity().getLayoutInflater());
        long start = mListener.getStartTime();
        // With a start time of 0 the chronometer stays stopped until updateStep(0) sees a non-zero
        // time.
        if (start != 0) {
            mBinding.cChronometer.setBase(start);
            mBinding.cChronometer.start();
        }
        // Back and touches outside are ignored, so the abort button is the way out.
        setCancelable(false);
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.dialog_upgrade_title)
                .setView(mBinding.getRoot())
                .setNegativeButton(R.string.button_abort, (dialog, which) -> mListener.abortUpgrade())
                .create();
    }

    public void updateStep(int step) {
        if (mBinding == null) {
            return;
        }
        mBinding.layoutError.setVisibility(View.GONE);
        mBinding.layoutTransfer.setVisibility(View.VISIBLE);
        // Steps are zero-based in the calls and shown from 1, so step 2 reads "Step 3".
        mBinding.tvStep.setText("Step " + (step + 1));
        if (step == 0 && mListener.getStartTime() != 0) {
            mBinding.cChronometer.setBase(mListener.getStartTime());
            mBinding.cChronometer.start();
        }
        // Only the transfer, step 0, has a measured progress.
        mBinding.pbUpgradeIndeterminate.setVisibility(step == 0 ? View.GONE : View.VISIBLE);
        mBinding.tvPercentage.setVisibility(step == 0 ? View.VISIBLE : View.GONE);
    }

    public void displayTransferProgress(double progress) {
        if (mBinding != null) {
            // The value is already a percentage, not a fraction: 42.37 shows as "42.4 %" in the
            // default locale, and the doubled percent sign prints one literal sign.
            mBinding.tvPercentage.setText(String.format("%.1f %%", progress));
        }
    }

    public void displayError(String message) {
        displayError(message, "");
    }

    /**
     * The code text is shown as given; the one-argument form passes an empty string, which clears
     * any code shown earlier.
     */
    public void displayError(String message, String code) {
        if (mBinding == null) {
            return;
        }
        mBinding.cChronometer.stop();
        mBinding.layoutTransfer.setVisibility(View.GONE);
        mBinding.layoutError.setVisibility(View.VISIBLE);
        mBinding.tvUpgradeErrorMessage.setText(message);
        mBinding.tvUpgradeErrorCode.setText(code);
    }

    public interface UpgradeDialogListener {
        void abortUpgrade();

        long getStartTime();
    }
}
