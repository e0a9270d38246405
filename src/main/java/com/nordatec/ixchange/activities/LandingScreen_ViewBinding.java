/*
 * Binds the LandingScreen's toolbar, battery readouts, feature rows and icons to their views, and
 * wires four views to click handlers on the screen. The voice command row is both a screen field
 * and a click source. Settings, find phone and voice prompt are only click sources and are not
 * stored on the screen. unbind clears every screen field, detaches the four listeners and refuses
 * a second call.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class LandingScreen_ViewBinding implements Unbinder {
  private LandingScreen target;

  /**
   * Views that carry click listeners are remembered here so unbind can detach them. Of these, only
   * the voice command row also has a field on the screen.
   */
  private View voiceCommandView;

  private View settingsView;

  private View findPhoneView;

  private View voicePromptView;

  /**
   * Uses the window's decor view as the search root, so the screen's content view must be set
   * before this runs or the required lookups throw.
   */
  public LandingScreen_ViewBinding(LandingScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandingScreen_ViewBinding(final LandingScreen target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top_landing, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_landing_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivBatteryLevel = Utils.findRequiredViewAsType(source, R.id.iv_battery_level, "field 'ivBatteryLevel'", ImageView.class);
    target.tvBatteryPercent = Utils.findRequiredViewAsType(source, R.id.tv_battery_percent, "field 'tvBatteryPercent'", TextView.class);
    target.layoutAlertPref = Utils.findRequiredViewAsType(source, R.id.layout_alert_pref, "field 'layoutAlertPref'", LinearLayout.class);
    target.layoutBassBooster = Utils.findRequiredViewAsType(source, R.id.layout_bass_booster, "field 'layoutBassBooster'", LinearLayout.class);
    target.layoutNeverForgeetAlert = Utils.findRequiredViewAsType(source, R.id.layout_never_forget_alert, "field 'layoutNeverForgeetAlert'", LinearLayout.class);
    target.layoutFindHeadset = Utils.findRequiredViewAsType(source, R.id.layout_find_headset, "field 'layoutFindHeadset'", LinearLayout.class);
    target.layoutBatteryLevel = Utils.findRequiredViewAsType(source, R.id.layout_battery_capacity, "field 'layoutBatteryLevel'", LinearLayout.class);
    // The description string names both the field and the method, so a missing or mistyped view
    // gives an error that points at both uses.
    view = Utils.findRequiredView(source, R.id.layout_voice_command, "field 'layoutVoiceCommand' and method 'setVoiceCommand'");
    target.layoutVoiceCommand = Utils.castView(view, R.id.layout_voice_command, "field 'layoutVoiceCommand'", LinearLayout.class);
    voiceCommandView = view;
    // Debouncing listeners drop further taps on any debounced view until the main thread has
    // processed the first, so a quick double tap calls setVoiceCommand once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVoiceCommand();
      }
    });
    target.IconAlertPref = Utils.findRequiredViewAsType(source, R.id.IconAlertPref, "field 'IconAlertPref'", ImageView.class);
    target.IconSoundPref = Utils.findRequiredViewAsType(source, R.id.IconSoundPref, "field 'IconSoundPref'", ImageView.class);
    target.IconNeverForgot = Utils.findRequiredViewAsType(source, R.id.IconNeverForgot, "field 'IconNeverForgot'", ImageView.class);
    target.IconVoiceCommand = Utils.findRequiredViewAsType(source, R.id.IconVoiceCommand, "field 'IconVoiceCommand'", ImageView.class);
    target.IconVoicePrompt = Utils.findRequiredViewAsType(source, R.id.IconVoicePrompt, "field 'IconVoicePrompt'", ImageView.class);
    target.IconFindPhone = Utils.findRequiredViewAsType(source, R.id.IconFindPhone, "field 'IconFindPhone'", ImageView.class);
    target.IconFindHeadset = Utils.findRequiredViewAsType(source, R.id.IconFindHeadset, "field 'IconFindHeadset'", ImageView.class);
    target.Iconbattery = Utils.findRequiredViewAsType(source, R.id.Iconbattery, "field 'Iconbattery'", ImageView.class);
    // Settings, find phone and voice prompt are looked up only to attach clicks. Because they are
    // not stored on the screen, their View references here are the only handles for removing the
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_settings, "method 'setSettings'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_find_phone, "method 'setFindPhone'");
    findPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFindPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_voice_prompt, "method 'setVoicePrompt'");
    voicePromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVoicePrompt();
      }
    });
  }

  @Override
  public void unbind() {
    LandingScreen target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ivBatteryLevel = null;
    target.tvBatteryPercent = null;
    target.layoutAlertPref = null;
    target.layoutBassBooster = null;
    target.layoutNeverForgeetAlert = null;
    target.layoutFindHeadset = null;
    target.layoutBatteryLevel = null;
    target.layoutVoiceCommand = null;
    target.IconAlertPref = null;
    target.IconSoundPref = null;
    target.IconNeverForgot = null;
    target.IconVoiceCommand = null;
    target.IconVoicePrompt = null;
    target.IconFindPhone = null;
    target.IconFindHeadset = null;
    target.Iconbattery = null;

    // Each anonymous listener captures the screen, so detaching them lets the screen be released
    // even if the views outlive it.
    voiceCommandView.setOnClickListener(null);
    voiceCommandView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    findPhoneView.setOnClickListener(null);
    findPhoneView = null;
    voicePromptView.setOnClickListener(null);
    voicePromptView = null;
  }
}
