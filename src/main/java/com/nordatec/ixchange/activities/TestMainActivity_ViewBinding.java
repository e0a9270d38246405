/*
 * Binds a TestMainActivity to its layout by looking up thirty-three views and writing each one
 * into a field of the activity. Two of them, the connection status text and the remote control
 * image, also get debounced click listeners that call onClick and setVolume on the activity. Their
 * uncast views are kept here so unbind can detach the listeners. Every lookup is required, so a
 * layout that lacks any of these ids makes construction fail. unbind clears every field it set and
 * removes both listeners, and it throws if called again.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class TestMainActivity_ViewBinding implements Unbinder {

    private TestMainActivity target;
    private View connectionStatusView;
    private View remoteControlView;

    /**
     * Uses the activity window's decor view as the search root, so views anywhere in the window
     * can be found.
     */
    public TestMainActivity_ViewBinding(TestMainActivity activity) {

        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * target is declared final so the anonymous listeners can capture it and forward clicks to the
     * activity.
     */
    public TestMainActivity_ViewBinding(final TestMainActivity target, View source) {

        this.target = target;

        View view;
        // One lookup serves both the field and the click handler. The description names both, so
        // an error for a missing id reports everything that depended on it.
        view = Utils.findRequiredView(source, R.id.tv_connection_status ,"field 'tv_connection_status' and method 'onClick'");
        // castView fails if the found view is not a TextView, rather than leaving a view of the
        // wrong type in the field.
        target.tv_connection_status = Utils.castView(view, R.id.tv_connection_status, "field 'tv_connection_status'", TextView.class);
        connectionStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        // These calls find and cast in one step. These views get no listener and are only stored
        // on the activity.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source,R.id.toolbar_landing_title,"field 'tvToolbarTitle'", TextView.class);
        target.ivBatteryLevel = Utils.findRequiredViewAsType(source, R.id.iv_battery_level, "field 'ivBatteryLevel'", ImageView.class);
        target.tvBatteryPercent = Utils.findRequiredViewAsType(source,R.id.tv_battery_percent, "field 'tvBatteryPercent'", TextView.class);
        target.ivProduct = Utils.findRequiredViewAsType(source,R.id.img_product, "field 'ivProduct'", ImageView.class);

        View view2 = Utils.findRequiredView(source, R.id.iv_remote_control, "field 'iv_remote_control' and method 'setVolume'");
        target.iv_remote_control = Utils.castView(view2, R.id.iv_remote_control, "field 'iv_remote_control'", ImageView.class);
        remoteControlView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setVolume();
            }
        });

        target.iv_settings = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'iv_settings'", ImageView.class);
        // features_layout and gif_discovering are stored as plain View results with no cast, so
        // any kind of view under those ids is accepted.
        target.features_layout = Utils.findRequiredView(source, R.id.features_layout, "field 'features_layout'");
        target.gif_discovering = Utils.findRequiredView(source, R.id.gif_discovering, "field 'gif_discovering'");

        // The layout ids come in pairs, one plain and one ending in 1, and each one goes to its
        // matching field. Swapping ids within a pair would bind the wrong view without any error,
        // because both are checked only as LinearLayout.
        target.layoutAlertPref = Utils.findRequiredViewAsType(source, R.id.layout_alert_pref, "field 'layoutAlertPref'", LinearLayout.class);
        target.layoutAlertPref1 = Utils.findRequiredViewAsType(source, R.id.layout_alert_pref1, "field 'layoutAlertPref1'", LinearLayout.class);
        target.layoutBassBooster = Utils.findRequiredViewAsType(source,R.id.layout_bass_booster, "field 'layoutBassBooster'", LinearLayout.class);
        target.layoutBassBooster1 = Utils.findRequiredViewAsType(source, R.id.layout_bass_booster1, "field 'layoutBassBooster1'", LinearLayout.class);
        target.layoutNeverForgetAlert = Utils.findRequiredViewAsType(source, R.id.layout_never_forget_alert, "field 'layoutNeverForgetAlert'", LinearLayout.class);
        target.layoutNeverForgetAlert1 = Utils.findRequiredViewAsType(source, R.id.layout_never_forget_alert1, "field 'layoutNeverForgetAlert1'", LinearLayout.class);
        target.layoutFindHeadset = Utils.findRequiredViewAsType(source, R.id.layout_find_headset, "field 'layoutFindHeadset'", LinearLayout.class);
        target.layoutFindHeadset1 = Utils.findRequiredViewAsType(source,R.id.layout_find_headset1, "field 'layoutFindHeadset1'", LinearLayout.class);
        target.layoutBatteryLevel = Utils.findRequiredViewAsType(source, R.id.layout_battery_capacity, "field 'layoutBatteryLevel'", LinearLayout.class);
        target.layoutBatteryLevel1 = Utils.findRequiredViewAsType(source,R.id.layout_battery_capacity1, "field 'layoutBatteryLevel1'", LinearLayout.class);
        target.layoutVoiceCommand = Utils.findRequiredViewAsType(source,R.id.layout_voice_command, "field 'layoutVoiceCommand'", LinearLayout.class);
        target.layoutVoiceCommand1 = Utils.findRequiredViewAsType(source, R.id.layout_voice_command1, "field 'layoutVoiceCommand1'", LinearLayout.class);
        target.layoutFindPhone = Utils.findRequiredViewAsType(source, R.id.layout_find_phone, "field 'layoutFindPhone'", LinearLayout.class);
        target.layoutFindPhone1 = Utils.findRequiredViewAsType(source,R.id.layout_find_phone1, "field 'layoutFindPhone1'", LinearLayout.class);
        target.layoutVoicePromt = Utils.findRequiredViewAsType(source, R.id.layout_voice_prompt, "field 'layoutVoicePromt'", LinearLayout.class);
        target.layoutVoicePromt1 = Utils.findRequiredViewAsType(source, R.id.layout_voice_prompt1, "field 'layoutVoicePromt1'", LinearLayout.class);
        // The Icon fields are matched by id alone. The battery icon's id, Iconbattery, differs in
        // case from the field name IconBattery, so any change to the layout must keep that exact
        // id.
        target.IconAlertPref = Utils.findRequiredViewAsType(source,R.id.IconAlertPref, "field 'IconAlertPref'", ImageView.class);
        target.IconSoundPref = Utils.findRequiredViewAsType(source,R.id.IconSoundPref, "field 'IconSoundPref'", ImageView.class);
        target.IconNeverForgot = Utils.findRequiredViewAsType(source, R.id.IconNeverForgot, "field 'IconNeverForgot'", ImageView.class);
        target.IconVoiceCommand = Utils.findRequiredViewAsType(source, R.id.IconVoiceCommand, "field 'IconVoiceCommand'", ImageView.class);
        target.IconVoicePrompt = Utils.findRequiredViewAsType(source, R.id.IconVoicePrompt, "field 'IconVoicePrompt'", ImageView.class);
        target.IconFindPhone = Utils.findRequiredViewAsType(source,R.id.IconFindPhone, "field 'IconFindPhone'", ImageView.class);
        target.IconFindHeadset = Utils.findRequiredViewAsType(source, R.id.IconFindHeadset, "field 'IconFindHeadset'", ImageView.class);
        target.IconBattery = Utils.findRequiredViewAsType(source,R.id.Iconbattery, "field 'IconBattery'", ImageView.class);
    }

    @Override
    public void unbind() {

        // Copying target into a local and nulling this.target before the clearing means a repeated
        // unbind throws at the guard instead of running twice.
        TestMainActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");

        }

        this.target = null;

        // Clearing the activity's fields lets the released views be collected even while the
        // activity object lives on. Any use of these fields after this point sees null.
        target.tv_connection_status = null;
        target.tvToolbarTitle = null;
        target.ivBatteryLevel = null;
        target.tvBatteryPercent = null;
        target.ivProduct = null;
        target.iv_remote_control = null;
        target.iv_settings = null;
        target.features_layout = null;
        target.gif_discovering = null;
        target.layoutAlertPref = null;
        target.layoutAlertPref1 = null;
        target.layoutBassBooster = null;
        target.layoutBassBooster1 = null;
        target.layoutNeverForgetAlert = null;
        target.layoutNeverForgetAlert1 = null;
        target.layoutFindHeadset = null;
        target.layoutFindHeadset1 = null;
        target.layoutBatteryLevel = null;
        target.layoutBatteryLevel1 = null;
        target.layoutVoiceCommand = null;
        target.layoutVoiceCommand1 = null;
        target.layoutFindPhone = null;
        target.layoutFindPhone1 = null;
        target.layoutVoicePromt = null;
        target.layoutVoicePromt1 = null;
        target.IconAlertPref = null;
        target.IconSoundPref = null;
        target.IconNeverForgot = null;
        target.IconVoiceCommand = null;
        target.IconVoicePrompt = null;
        target.IconFindPhone = null;
        target.IconFindHeadset = null;
        target.IconBattery = null;

        // Only the two clickable views need their listeners removed, since the other lookups
        // attached nothing.
        connectionStatusView.setOnClickListener(null);
        connectionStatusView = null;

        remoteControlView.setOnClickListener(null);
        remoteControlView = null;
    }
}
