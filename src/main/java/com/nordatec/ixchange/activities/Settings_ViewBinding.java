/*
 * Connects a Settings activity to its layout. The constructor first looks up the toolbar and title
 * views and writes them into the activity's fields. It then attaches debounced click listeners to
 * five layout views, and each listener forwards to one no-argument method on the activity. The
 * clicked views are kept only in this object's own fields, so that unbind can detach their
 * listeners later. Construction must happen after the layout is set, because every lookup is
 * required and fails when its id is missing.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class Settings_ViewBinding implements Unbinder {

    private Settings target;
    private View layoutNotificationView;
    private View layoutLanguageView;
    private View layoutResetView;
    private View layoutUpdateCenterView;
    private View layoutAboutView;

    /**
     * Uses the activity window's decor view as the root for every lookup, so a view anywhere in
     * the window can be found.
     */
    public Settings_ViewBinding(Settings target) {

        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it and calls back into the
     * activity through it.
     */
    public Settings_ViewBinding(final Settings target, View source) {

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top,"field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title,"field 'toolbarTitle'", TextView.class);

        View view;
        // The description string is used only in the error raised when this id is absent from
        // source; it names the method that depends on the view.
        view = Utils.findRequiredView(source, R.id.layout_notification, "method 'setLayoutNotifications'");
        layoutNotificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLayoutNotifications();
            }
        });

        View view1 = Utils.findRequiredView(source,R.id.layout_language,"method 'setLayoutLanguage'");
        layoutLanguageView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLayoutLanguage();
            }
        });

        View view2 = Utils.findRequiredView(source,R.id.layout_reset,"method 'setLayoutReset'");
        layoutResetView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLayoutReset();
            }
        });

        View view3 = Utils.findRequiredView(source,R.id.layout_update_center,"method 'setLayoutUpdateCenter'");
        layoutUpdateCenterView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLayoutUpdateCenter();
            }
        });

        View view4 = Utils.findRequiredView(source,R.id.layoutAbout,"method 'setLayoutAbout'");
        layoutAboutView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLayoutAbout();
            }
        });
    }

    @Override
    public void unbind() {

        // unbind may run only once per binding.
        Settings target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");

        }
        // Clearing this.target before anything else makes a second call hit the null check above
        // and throw, instead of touching the views again.
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;

        // Removing the listener drops the anonymous object that holds the activity, so the view no
        // longer refers to it.
        layoutNotificationView.setOnClickListener(null);
        layoutNotificationView = null;

        layoutLanguageView.setOnClickListener(null);
        layoutLanguageView = null;

        layoutResetView.setOnClickListener(null);
        layoutResetView = null;

        layoutUpdateCenterView.setOnClickListener(null);
        layoutUpdateCenterView = null;

        layoutAboutView.setOnClickListener(null);
        layoutAboutView = null;
    }
}
