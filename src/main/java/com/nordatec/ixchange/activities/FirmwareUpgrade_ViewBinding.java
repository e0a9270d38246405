/*
 * Connects a FirmwareUpgrade screen to its views: the toolbar and its title, two layouts, two
 * update switches and the text views for update status and messages. Checked changes on the
 * firmware switch go to setSwitchFirmwareUpdate, and those on the app switch go to
 * setSwitchAppInstallUpdate, each with the new state. The two check buttons are wired only for
 * clicks, to checkFirmwareVersion and checkSoftwareVersion, through debouncing listeners. unbind
 * clears all nine fields and all four listeners, and it may run only once; a second call throws.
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

public class FirmwareUpgrade_ViewBinding implements Unbinder {
  private FirmwareUpgrade target;

  /**
   * Each view with a listener is kept in its own field so unbind can detach it after the screen's
   * fields are cleared.
   */
  private View switchFirmwareUpdateView;

  private View switchAppUpdateView;

  private View btnCheckFirmwareView;

  private View btnCheckSoftwareView;

  public FirmwareUpgrade_ViewBinding(FirmwareUpgrade target) {
    // Needs the content view set first, since the lookups go through the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FirmwareUpgrade_ViewBinding(final FirmwareUpgrade target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.layoutCheckAppUpdate = Utils.findRequiredViewAsType(source, R.id.layout_check_app_update, "field 'layoutCheckAppUpdate'", LinearLayout.class);
    // This lookup is required: a layout without this id fails here, and the description names both
    // the field and the method.
    View view = Utils.findRequiredView(source, R.id.switch_firmware_update_check, "field 'switchFirmwareUpdate' and method 'setSwitchFirmwareUpdate'");
    target.switchFirmwareUpdate = Utils.castView(view, R.id.switch_firmware_update_check, "field 'switchFirmwareUpdate'", SwitchCompat.class);
    switchFirmwareUpdateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // A plain checked-change listener, so each toggle reaches the screen, including changes
        // made by calling setChecked from code.
        target.setSwitchFirmwareUpdate(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_app_update_check, "field 'switchAppInstallUpdate' and method 'setSwitchAppInstallUpdate'");
    target.switchAppInstallUpdate = Utils.castView(view, R.id.switch_app_update_check, "field 'switchAppInstallUpdate'", SwitchCompat.class);
    switchAppUpdateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The app-update switch follows the same pattern, with its own handler and its own kept
        // view.
        target.setSwitchAppInstallUpdate(p1);
      }
    });
    target.txtFirmwareUpdate = Utils.findRequiredViewAsType(source, R.id.txt_firmware_update, "field 'txtFirmwareUpdate'", TextView.class);
    target.txtSoftwareUpdate = Utils.findRequiredViewAsType(source, R.id.txt_software_update, "field 'txtSoftwareUpdate'", TextView.class);
    target.linearLayoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'linearLayoutMessage'", LinearLayout.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_update_message, "field 'txtMessage'", TextView.class);
    // The check buttons are not stored on the screen; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.btn_check_firmware, "method 'checkFirmwareVersion'");
    btnCheckFirmwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced, so a quick double tap starts one firmware check, not two.
        target.checkFirmwareVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_software, "method 'checkSoftwareVersion'");
    btnCheckSoftwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkSoftwareVersion();
      }
    });
  }

  @Override
  public void unbind() {
    FirmwareUpgrade target = this.target;
    // Stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.layoutCheckAppUpdate = null;
    target.switchFirmwareUpdate = null;
    target.switchAppInstallUpdate = null;
    target.txtFirmwareUpdate = null;
    target.txtSoftwareUpdate = null;
    target.linearLayoutMessage = null;
    target.txtMessage = null;

    ((CompoundButton) switchFirmwareUpdateView).setOnCheckedChangeListener(null);
    switchFirmwareUpdateView = null;
    ((CompoundButton) switchAppUpdateView).setOnCheckedChangeListener(null);
    switchAppUpdateView = null;
    // The click listeners are removed last, in the same order the buttons were bound.
    btnCheckFirmwareView.setOnClickListener(null);
    btnCheckFirmwareView = null;
    btnCheckSoftwareView.setOnClickListener(null);
    btnCheckSoftwareView = null;
  }
}
