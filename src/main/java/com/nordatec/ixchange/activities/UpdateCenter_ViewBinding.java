/*
 * Binds an UpdateCenter activity to its layout. The toolbar and title are stored on the activity.
 * The firmware-update and app-update layouts are stored as LinearLayouts and get debounced click
 * listeners that call setLayoutFirmwareUpdate and setLayoutAppUpdate. unbind clears the four
 * fields and both listeners, and it throws on a repeat call.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class UpdateCenter_ViewBinding implements Unbinder {

    private UpdateCenter target;
    private View firmwareUpdateView;
    private View appUpdateView;

    public UpdateCenter_ViewBinding(UpdateCenter activity) {

        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so construction fails if the layout lacks any of these ids or a
     * view has the wrong type.
     */
    public UpdateCenter_ViewBinding(final UpdateCenter target, View source) {

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source,R.id.Toolbar_Top,"field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source,R.id.toolbar_title,"field 'toolbarTitle'", TextView.class);

        View view;
        // Each clickable layout is found once as a View and then cast for the activity field. The
        // uncast reference is kept here so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.layout_firmware_update, "field 'layoutFirmwareUpdate' and method 'setLayoutFirmwareUpdate'");
        target.layoutFirmwareUpdate = Utils.castView(view, R.id.layout_firmware_update, "field 'layoutFirmwareUpdate'", LinearLayout.class);
        firmwareUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLayoutFirmwareUpdate();
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.layout_app_update, "field 'layoutAppUpdate' and method 'setLayoutAppUpdate'");
        target.layoutAppUpdate = Utils.castView(view1, R.id.layout_app_update, "field 'layoutAppUpdate'", LinearLayout.class);
        appUpdateView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLayoutAppUpdate();
            }
        });

    }

    @Override
    public void unbind() {

        UpdateCenter target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");

        }
        // Clearing this.target first turns any second unbind into the exception above.
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.layoutFirmwareUpdate = null;
        target.layoutAppUpdate = null;

        // Detaching the listeners drops the anonymous objects that captured the activity.
        firmwareUpdateView.setOnClickListener(null);
        firmwareUpdateView = null;

        appUpdateView.setOnClickListener(null);
        appUpdateView = null;
    }
}
