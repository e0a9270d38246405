/*
 * Connects a ChangePassword screen to its views. The constructor looks up each view by id in the
 * source view, stores it in the screen's fields and routes clicks on the submit button to
 * setSubmitButton. unbind reverses this, clearing the fields and the button's listener so the view
 * tree is no longer reachable from here. Every lookup is required, so a layout missing any of
 * these ids fails while the binding is built rather than leaving a null field.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class ChangePassword_ViewBinding implements Unbinder {
  private ChangePassword target;

  private View btnSubmitView;

  public ChangePassword_ViewBinding(ChangePassword target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassword_ViewBinding(final ChangePassword target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_change_password_current, "field 'etCurrentPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_change_password_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.et_change_password_confirm_password, "field 'etConfirmNewPassword'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_change_password_submit, "field 'btnSubmitChangePassword' and method 'setSubmitButton'");
    target.btnSubmitChangePassword = Utils.castView(view, R.id.btn_change_password_submit, "field 'btnSubmitChangePassword'", Button.class);
    // Kept apart from the screen's typed field so unbind can still remove the listener after that
    // field is cleared.
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSubmitButton();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassword target = this.target;
    // A second call fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.etCurrentPassword = null;
    target.etNewPassword = null;
    target.etConfirmNewPassword = null;
    target.btnSubmitChangePassword = null;

    // The listener is removed through the view held by this object, since the screen's field was
    // just set to null.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
