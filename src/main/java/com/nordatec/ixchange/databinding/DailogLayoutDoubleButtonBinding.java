/*
 * Inflates or binds the dailog_layout_double_button layout, holding two Buttons and two TextViews
 * with the LinearLayout root. Both inflate overloads route the inflated view through bind. bind
 * checks btn_cancel_dialog, btn_ok_dialog, tv_body_dailog and tv_title_dailog in that order and
 * throws naming the first absent ID, so a returned binding has all four.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

/**
 * Each public field is final and non-null, set once in the private constructor from views found
 * under the same root.
 */
public final class DailogLayoutDoubleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelDialog;

  @NonNull
  public final Button btnOkDialog;

  @NonNull
  public final TextView tvBodyDailog;

  @NonNull
  public final TextView tvTitleDailog;

  private DailogLayoutDoubleButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelDialog, @NonNull Button btnOkDialog, @NonNull TextView tvBodyDailog,
      @NonNull TextView tvTitleDailog) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnOkDialog = btnOkDialog;
    this.tvBodyDailog = tvBodyDailog;
    this.tvTitleDailog = tvTitleDailog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogLayoutDoubleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved into layout params until
    // getRoot() is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogLayoutDoubleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dailog_layout_double_button, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogLayoutDoubleButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_cancel_dialog;
      Button btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btn_ok_dialog;
      Button btnOkDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialog == null) {
        break missingId;
      }

      // The ID must match the layout exactly, including the tv_body_dailog spelling, or this
      // lookup returns null and bind throws.
      id = R.id.tv_body_dailog;
      TextView tvBodyDailog = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyDailog == null) {
        break missingId;
      }

      id = R.id.tv_title_dailog;
      TextView tvTitleDailog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDailog == null) {
        break missingId;
      }

      return new DailogLayoutDoubleButtonBinding((LinearLayout) rootView, btnCancelDialog,
          btnOkDialog, tvBodyDailog, tvTitleDailog);
    }
    // getResourceName returns the package:type/entry form of id, which is used to build the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
