/*
 * Shows progress and failure dialogs through KProgressHUD, keeping the current one in a single
 * shared field. A loading dialog's label joins its text with a step counter out of 7, and later
 * counter calls relabel it in place.
 */
package com.nordatec.ixchange.utils;

import android.content.Context;
import android.widget.ImageView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nordatec.ixchange.R;

public class DialogBuilder {
    private Context context;
    private KProgressHUD dialog;
    String loadingString;
    int counter;


    public DialogBuilder(Context context) {
        this.context=context;
        this.counter=0;
        this.dialog=null;
    }

    /**
     * The counter is not reset here, so calling setCounterValue(0) first starts the label at 0.
     * For example, "Syncing" with counter 0 shows "Syncing 0/7".
     */
    public void loadingDialog(String str) {
        loadingString = str;
        dialog = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(loadingString + " " + counter + "/7")
                .setCancellable(false);
        dialog.show();
    }
    public void successDialog() {

    }

    public void infoDialog() {

    }
    public void failedDialog(String str) {
        ImageView i = new ImageView(context);
        i.setImageResource(R.drawable.ic_close);

        // Replaces the shared field, so later counter and dismiss calls act on this failure
        // dialog.
        dialog = KProgressHUD.create(context)
                .setCustomView(i)
                .setLabel("   " + str + "   ");
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog!=null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCounterValue(int num) {
        counter = num;
        changeDialogText(loadingString + " " + counter + "/7");
    }

    public void addInCounter() {
        // Advancing from 3 turns "Syncing 3/7" into "Syncing 4/7".
        counter ++;
        changeDialogText(loadingString + " " + counter+ "/7");
    }

    public void changeDialogText(String str) {
        // When no dialog is showing, only the counter changes and the label is left as it was.
        if (dialog!=null && dialog.isShowing()) {
            dialog.setLabel(str);
        }
    }

    public void nothingDialog() {

    }

}
