/*
 * Gives typed access to the dailog_volume_control layout: minus and plus buttons, a
 * CircularSeekBar and three text views for title, body and progress, all under a LinearLayout
 * root. Callers either inflate the layout or pass an existing root to bind. Either way, bind
 * resolves the six children by id, in the order the fields are declared, and returns a binding
 * whose fields are final and non-null.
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

import me.tankery.lib.circularseekbar.CircularSeekBar;

public final class DailogVolumeControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btMinus;

  @NonNull
  public final Button btPlus;

  @NonNull
  public final CircularSeekBar seekbarVolume;

  @NonNull
  public final TextView tvBodyDailog;

  @NonNull
  public final TextView tvSsekbarProgres;

  @NonNull
  public final TextView tvTitleDailog;

  private DailogVolumeControlBinding(@NonNull LinearLayout rootView, @NonNull Button btMinus,
      @NonNull Button btPlus, @NonNull CircularSeekBar seekbarVolume,
      @NonNull TextView tvBodyDailog, @NonNull TextView tvSsekbarProgres,
      @NonNull TextView tvTitleDailog) {
    this.rootView = rootView;
    this.btMinus = btMinus;
    this.btPlus = btPlus;
    this.seekbarVolume = seekbarVolume;
    this.tvBodyDailog = tvBodyDailog;
    this.tvSsekbarProgres = tvSsekbarProgres;
    this.tvTitleDailog = tvTitleDailog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogVolumeControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the layout root and not the parent. When
    // attachToParent is true, the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dailog_volume_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogVolumeControlBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both buttons are absent
      // only bt_minus is reported.
      id = R.id.bt_minus;
      Button btMinus = ViewBindings.findChildViewById(rootView, id);
      if (btMinus == null) {
        break missingId;
      }

      id = R.id.bt_plus;
      Button btPlus = ViewBindings.findChildViewById(rootView, id);
      if (btPlus == null) {
        break missingId;
      }

      id = R.id.seekbar_volume;
      CircularSeekBar seekbarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVolume == null) {
        break missingId;
      }

      id = R.id.tv_body_dailog;
      TextView tvBodyDailog = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyDailog == null) {
        break missingId;
      }

      id = R.id.tv_ssekbar_progres;
      TextView tvSsekbarProgres = ViewBindings.findChildViewById(rootView, id);
      if (tvSsekbarProgres == null) {
        break missingId;
      }

      id = R.id.tv_title_dailog;
      TextView tvTitleDailog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDailog == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DailogVolumeControlBinding((LinearLayout) rootView, btMinus, btPlus, seekbarVolume,
          tvBodyDailog, tvSsekbarProgres, tvTitleDailog);
    }
    // Reached only through a break, with id set to the id just tried. getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
