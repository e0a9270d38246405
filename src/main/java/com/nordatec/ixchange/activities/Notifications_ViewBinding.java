/*
 * Looks up the toolbar, title, push-notification switch and two checkboxes of Notifications by ID
 * in the given view and stores them in its fields; unbind clears them again. No click handlers are
 * wired here.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class Notifications_ViewBinding implements Unbinder {
  private Notifications target;



  public Notifications_ViewBinding(Notifications target) {
    // Searches from the window's decor view, so IDs anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public Notifications_ViewBinding(Notifications target, View source) {
    this.target = target;


    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.switchAllPushNotifications = Utils.findRequiredViewAsType(source, R.id.switch_all_push_notifications, "field 'switchAllPushNotifications'", SwitchCompat.class);
    target.checkBoxBatteryNotifications = Utils.findRequiredViewAsType(source, R.id.checkbox_battery_notifications, "field 'checkBoxBatteryNotifications'", CheckBox.class);
    target.checkBoxActivityPromotions = Utils.findRequiredViewAsType(source, R.id.checkbox_activity_promotion, "field 'checkBoxActivityPromotions'", CheckBox.class);
  }

  @Override
  public void unbind() {
    Notifications target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.toolbar = null;
    target.toolbarTitle = null;
    target.switchAllPushNotifications = null;
    target.checkBoxBatteryNotifications = null;
    target.checkBoxActivityPromotions = null;
  }
}
