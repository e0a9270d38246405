/*
 * Binds one row that shows a model name and a purchase date. inflate creates the row and can
 * attach it to parent, and bind looks up both text views in a fixed order before building the
 * binding. Because the lookups stop at the first null, a row missing both views reports only
 * tv_model_name.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

@SuppressWarnings("NullableProblems")
public final class ListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvPurchaseDate;

  private ListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvModelName,
      @NonNull TextView tvPurchaseDate) {
    this.rootView = rootView;
    this.tvModelName = tvModelName;
    this.tvPurchaseDate = tvPurchaseDate;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the row's layout params here, and attaching happens in the addView
    // below, so true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tv_purchase_date;
      TextView tvPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after both
      // children were found.
      return new ListItemLayoutBinding((LinearLayout) rootView, tvModelName, tvPurchaseDate);
    }
    // With only the second view absent this reads
    // "com.nordatec.ixchange:id/tv_purchase_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
