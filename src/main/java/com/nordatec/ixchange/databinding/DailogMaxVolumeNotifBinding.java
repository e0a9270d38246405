/*
 * Inflates or binds the dailog_max_volume_notif layout, holding a CircularSeekBar from the
 * me.tankery circularseekbar library and two TextViews with the LinearLayout root. bind checks
 * seekbar_volume, tv_ssekbar_progres and tv_title_dailog in order. It builds the holder only when
 * all three are present and otherwise throws with the first missing ID.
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

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * getRoot and every field are non-null for any instance, because construction happens only after
 * each lookup returns a view.
 */
public final class DailogMaxVolumeNotifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularSeekBar seekbarVolume;

  @NonNull
  public final TextView tvSsekbarProgres;

  @NonNull
  public final TextView tvTitleDailog;

  private DailogMaxVolumeNotifBinding(@NonNull LinearLayout rootView,
      @NonNull CircularSeekBar seekbarVolume, @NonNull TextView tvSsekbarProgres,
      @NonNull TextView tvTitleDailog) {
    this.rootView = rootView;
    this.seekbarVolume = seekbarVolume;
    this.tvSsekbarProgres = tvSsekbarProgres;
    this.tvTitleDailog = tvTitleDailog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogMaxVolumeNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogMaxVolumeNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view; with a non-null parent, its
    // layout params still come from parent.
    View root = inflater.inflate(R.layout.dailog_max_volume_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogMaxVolumeNotifBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.seekbar_volume;
      // The layout must declare a CircularSeekBar under this ID; a view of another type here makes
      // the typed lookup fail with ClassCastException.
      CircularSeekBar seekbarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVolume == null) {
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

      return new DailogMaxVolumeNotifBinding((LinearLayout) rootView, seekbarVolume,
          tvSsekbarProgres, tvTitleDailog);
    }
    // If seekbar_volume is missing, id still holds R.id.seekbar_volume, so the message names that
    // ID even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
