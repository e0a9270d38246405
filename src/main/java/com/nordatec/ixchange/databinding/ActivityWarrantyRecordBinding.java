/*
 * Inflates or binds the activity_warranty_record layout and holds its Button and ListView with the
 * LinearLayout root. The inflate overloads and bind share one path: inflate produces the root
 * view, and bind checks both children in order before constructing the holder, throwing on the
 * first one that is missing.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class ActivityWarrantyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddModel;

  @NonNull
  public final ListView listviewWarrantyRecordDevices;

  private ActivityWarrantyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddModel, @NonNull ListView listviewWarrantyRecordDevices) {
    this.rootView = rootView;
    this.btnAddModel = btnAddModel;
    this.listviewWarrantyRecordDevices = listviewWarrantyRecordDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not turned into layout params;
    // callers attach getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warranty_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. Attaching after inflation keeps the
      // returned binding rooted at the layout, not at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantyRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_add_model;
      Button btnAddModel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddModel == null) {
        break missingId;
      }

      id = R.id.listview_warranty_record_devices;
      // Reached only when btn_add_model was found; id now holds this list's ID, so a miss here
      // reports the list rather than the button.
      ListView listviewWarrantyRecordDevices = ViewBindings.findChildViewById(rootView, id);
      if (listviewWarrantyRecordDevices == null) {
        break missingId;
      }

      return new ActivityWarrantyRecordBinding((LinearLayout) rootView, btnAddModel,
          listviewWarrantyRecordDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
