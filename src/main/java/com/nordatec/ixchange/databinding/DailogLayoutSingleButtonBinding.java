/*
 * Inflates or binds the dailog_layout_single_button layout, holding one Button and two TextViews
 * with the LinearLayout root. inflate passes its result to bind, which finds btn_ok_dailog,
 * tv_body_dailog and tv_title_dailog in that order. bind builds the holder only if none of them is
 * null.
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

public final class DailogLayoutSingleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOkDailog;

  @NonNull
  public final TextView tvBodyDailog;

  @NonNull
  public final TextView tvTitleDailog;

  private DailogLayoutSingleButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOkDailog, @NonNull TextView tvBodyDailog,
      @NonNull TextView tvTitleDailog) {
    this.rootView = rootView;
    this.btnOkDailog = btnOkDailog;
    this.tvBodyDailog = tvBodyDailog;
    this.tvTitleDailog = tvTitleDailog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogLayoutSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogLayoutSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params, but attach is false, so the returned view is the layout
    // root and not parent; attaching is done below.
    View root = inflater.inflate(R.layout.dailog_layout_single_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogLayoutSingleButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order fixes what gets reported: if both the button and tv_title_dailog are missing,
      // only the button's ID is named.
      id = R.id.btn_ok_dailog;
      Button btnOkDailog = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDailog == null) {
        break missingId;
      }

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

      // The root cast comes last, so a non-LinearLayout root throws ClassCastException only after
      // all three children were found.
      return new DailogLayoutSingleButtonBinding((LinearLayout) rootView, btnOkDailog,
          tvBodyDailog, tvTitleDailog);
    }
    // The message is the fixed prefix joined with the package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
