/*
 * Inflates or binds the dailog_layout_single_button_new layout, with the same three IDs and view
 * types as the single-button binding but its own layout resource. inflate feeds the inflated root
 * to bind, which looks up btn_ok_dailog, tv_body_dailog and tv_title_dailog in order and throws
 * naming the first missing ID.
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
 * Fields are set only through the private constructor, which bind calls after every lookup
 * succeeds, so none is null.
 */
public final class DailogLayoutSingleButtonNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOkDailog;

  @NonNull
  public final TextView tvBodyDailog;

  @NonNull
  public final TextView tvTitleDailog;

  private DailogLayoutSingleButtonNewBinding(@NonNull LinearLayout rootView,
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
  public static DailogLayoutSingleButtonNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogLayoutSingleButtonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dailog_layout_single_button_new, parent, false);
    // Passing true with a null parent throws at addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogLayoutSingleButtonNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      // Casting to LinearLayout assumes the layout's root element type; calling bind on any other
      // view type fails here.
      return new DailogLayoutSingleButtonNewBinding((LinearLayout) rootView, btnOkDailog,
          tvBodyDailog, tvTitleDailog);
    }
    // The NullPointerException carries the full resource name of id, in the
    // package:id/tv_title_dailog form when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
