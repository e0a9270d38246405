/*
 * Binds AppUpdate's toolbar, title, update-check row and two switches to views by id, and routes
 * their events to the activity. Taps on the row go through a debouncing listener to
 * setLayoutCheckAppUpdate. Each switch calls its own handler on every checked change. unbind
 * clears the fields and removes all three listeners, and it throws if run a second time.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class AppUpdate_ViewBinding implements Unbinder {
  private AppUpdate target;

  /**
   * These three views are held only so unbind can remove their listeners.
   */
  private View layoutCheckAppUpdateView;

  private View switchAppAutoUpdateView;

  private View switchAutoInstallUpdateView;

  public AppUpdate_ViewBinding(AppUpdate target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppUpdate_ViewBinding(final AppUpdate target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    View view = Utils.findRequiredView(source, R.id.layout_check_app_update, "field 'layoutCheckAppUpdate' and method 'setLayoutCheckAppUpdate'");
    target.layoutCheckAppUpdate = Utils.castView(view, R.id.layout_check_app_update, "field 'layoutCheckAppUpdate'", LinearLayout.class);
    layoutCheckAppUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLayoutCheckAppUpdate();
      }
    });
    // The field switchAppAutoUpdate is bound to switch_firmware_update_check and
    // switchAutoInstallUpdate to switch_app_update_check, so the ids decide which switch each
    // field holds.
    view = Utils.findRequiredView(source, R.id.switch_firmware_update_check, "field 'switchAppAutoUpdate' and method 'setSwitchAppAutoUpdate'");
    target.switchAppAutoUpdate = Utils.castView(view, R.id.switch_firmware_update_check, "field 'switchAppAutoUpdate'", SwitchCompat.class);
    switchAppAutoUpdateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setSwitchAppAutoUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_app_update_check, "field 'switchAutoInstallUpdate' and method 'setSwitchAutoInstallUpdate'");
    target.switchAutoInstallUpdate = Utils.castView(view, R.id.switch_app_update_check, "field 'switchAutoInstallUpdate'", SwitchCompat.class);
    switchAutoInstallUpdateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setSwitchAutoInstallUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    AppUpdate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.layoutCheckAppUpdate = null;
    target.switchAppAutoUpdate = null;
    target.switchAutoInstallUpdate = null;

    layoutCheckAppUpdateView.setOnClickListener(null);
    layoutCheckAppUpdateView = null;
    ((CompoundButton) switchAppAutoUpdateView).setOnCheckedChangeListener(null);
    switchAppAutoUpdateView = null;
    ((CompoundButton) switchAutoInstallUpdateView).setOnCheckedChangeListener(null);
    switchAutoInstallUpdateView = null;
  }
}
