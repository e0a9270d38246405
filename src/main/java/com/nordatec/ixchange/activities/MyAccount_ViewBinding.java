/*
 * Binds MyAccount's four LinearLayout rows and two TextViews to views found under a root view, and
 * sends clicks on the rows to the matching methods on MyAccount through debouncing listeners that
 * drop rapid repeat taps. The single-argument constructor uses the activity window's decor view as
 * the root. Every lookup fails with an exception that names the field, and for rows also the
 * method, when the id is missing or the view has the wrong type. The two text views get no click
 * handling. unbind releases everything once; a second call throws.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class MyAccount_ViewBinding implements Unbinder {
  private MyAccount target;

  /**
   * References to the four clicked rows, kept so unbind can detach their listeners.
   */
  private View changePasswordClickView;
  private View warrantyRecordClickView;
  private View shareClickView;
  private View signOutClickView;

  public MyAccount_ViewBinding(MyAccount target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccount_ViewBinding(final MyAccount target, View source) {
    this.target = target;

    View view;
    // The same view becomes both the field and the click source, so one lookup covers both uses.
    view = Utils.findRequiredView(source, R.id.layout_change_password, "field 'layoutChangePassword' and method 'setLayoutChangePassword'");
    target.layoutChangePassword = Utils.castView(view, R.id.layout_change_password, "field 'layoutChangePassword'", LinearLayout.class);
    changePasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLayoutChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_warranty_record, "field 'layoutWarrantyRecord' and method 'setLayoutWarrantyRecord'");
    target.layoutWarrantyRecord = Utils.castView(view, R.id.layout_warranty_record, "field 'layoutWarrantyRecord'", LinearLayout.class);
    warrantyRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLayoutWarrantyRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'setLayout_share'");
    target.layoutShare = Utils.castView(view, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLayout_share();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sign_out, "field 'layoutSignOut' and method 'setLayout_sign_out'");
    target.layoutSignOut = Utils.castView(view, R.id.layout_sign_out, "field 'layoutSignOut'", LinearLayout.class);
    signOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLayout_sign_out();
      }
    });
    // These two are looked up by type only, with no listener attached.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAccount target = this.target;
    // A cleared target means unbind already ran, so it throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutChangePassword = null;
    target.layoutWarrantyRecord = null;
    target.layoutShare = null;
    target.layoutSignOut = null;
    target.tvUserName = null;
    target.tvEmail = null;

    // Detaching the listeners drops their reference to target, so the activity is not kept alive
    // through its views.
    changePasswordClickView.setOnClickListener(null);
    changePasswordClickView = null;
    warrantyRecordClickView.setOnClickListener(null);
    warrantyRecordClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    signOutClickView.setOnClickListener(null);
    signOutClickView = null;
  }
}
