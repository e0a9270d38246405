package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small replacement for the KProgressHUD library (not served by any registry): a dialog that
 * shows a spinner, or a custom view, above a label.
 */
public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    private final Context context;
    private final Dialog dialog;
    private final TextView label;
    private View content;
    private boolean cancellable = true;

    private KProgressHUD(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * The style argument is ignored and a spinner is always used; the library's enum also has pie,
     * annular and bar determinate styles, which this stub lacks.
     */
    public KProgressHUD setStyle(Style style) {
        content = new ProgressBar(context);
        return this;
    }

    public KProgressHUD setCustomView(View view) {
        content = view;
        return this;
    }

    public KProgressHUD setLabel(String text) {
        label.setText(text);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    public KProgressHUD show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(content != null ? content : new ProgressBar(context));
        layout.addView(label);
        dialog.setContentView(layout);
        dialog.setCancelable(cancellable);
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
