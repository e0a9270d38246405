/*
 * Binds the reset screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_reset, and bind looks up the button, the note text and the LinearLayout by id
 * and keeps them with the root in final fields. Both inflate overloads end in bind, so a tree that
 * lacks any of the three ids always fails the same way: a NullPointerException naming the first
 * absent id in lookup order.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class ActivityResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextView tvResetNote;

  @NonNull
  public final LinearLayout viewCirculeDesign;

  private ActivityResetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReset,
      @NonNull TextView tvResetNote, @NonNull LinearLayout viewCirculeDesign) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.tvResetNote = tvResetNote;
    this.viewCirculeDesign = viewCirculeDesign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the new root rather than parent, while a non-null parent
    // still supplies layout params. Attaching happens below, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every break follows an assignment to id, so after the block id holds the id that was not
    // found. The return inside the block skips the throw.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.tv_reset_note;
      TextView tvResetNote = ViewBindings.findChildViewById(rootView, id);
      if (tvResetNote == null) {
        break missingId;
      }

      id = R.id.view_circule_design;
      LinearLayout viewCirculeDesign = ViewBindings.findChildViewById(rootView, id);
      if (viewCirculeDesign == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityResetBinding((RelativeLayout) rootView, btnReset, tvResetNote,
          viewCirculeDesign);
    }
    // Gives the full resource name, e.g. "Missing required view with ID:
    // com.nordatec.ixchange:id/btn_reset".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
