/*
 * Connects AlertPreference's annotated fields and click handler to views under a root view, and
 * undoes that on unbind. The constructor finds each view by id and casts it to the field's type.
 * Clicks on the remote control icon go through a debouncing listener to setVolume. unbind nulls
 * those fields and detaches the listener; a second call throws.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class AlertPreference_ViewBinding implements Unbinder {
    private AlertPreference target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View ivRemoteControlView;

    public AlertPreference_ViewBinding(AlertPreference target) {
        // Uses the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AlertPreference_ViewBinding(final AlertPreference target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.switchAlertPreference = Utils.findRequiredViewAsType(source, R.id.switch_alert_preference, "field 'switchAlertPreference'", SwitchCompat.class);
        // The description names the member that needs this view and appears in the error if the id
        // is not found.
        View view2 = Utils.findRequiredView(source, R.id.iv_remote_control, "method 'setVolume'");
        ivRemoteControlView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setVolume();
            }
        });
    }

    @Override
    public void unbind() {
        AlertPreference target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.switchAlertPreference = null;

        ivRemoteControlView.setOnClickListener(null);
        ivRemoteControlView = null;
    }
}
