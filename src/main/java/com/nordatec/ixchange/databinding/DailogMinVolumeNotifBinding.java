/*
 * Gives typed access to the views of the dailog_min_volume_notif layout: a reset button, a
 * CircularSeekBar and two text views under a LinearLayout root. Both inflate overloads end in
 * bind, which looks up each child by id once and keeps it in a final field, so callers read fields
 * instead of searching the view tree. A binding is built only when every child is found; otherwise
 * bind throws.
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

public final class DailogMinVolumeNotifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button resetToDefault;

  @NonNull
  public final CircularSeekBar seekbarVolume;

  @NonNull
  public final TextView tvSsekbarProgres;

  @NonNull
  public final TextView tvTitleDailog;

  private DailogMinVolumeNotifBinding(@NonNull LinearLayout rootView,
      @NonNull Button resetToDefault, @NonNull CircularSeekBar seekbarVolume,
      @NonNull TextView tvSsekbarProgres, @NonNull TextView tvTitleDailog) {
    this.rootView = rootView;
    this.resetToDefault = resetToDefault;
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
  public static DailogMinVolumeNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent to take layout params from, so the caller must
    // place the root itself, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogMinVolumeNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this call returns the layout's own root for bind, while a
    // non-null parent still supplies layout params. Attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dailog_min_volume_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogMinVolumeNotifBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.reset_to_default;
      Button resetToDefault = ViewBindings.findChildViewById(rootView, id);
      if (resetToDefault == null) {
        break missingId;
      }

      id = R.id.seekbar_volume;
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

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new DailogMinVolumeNotifBinding((LinearLayout) rootView, resetToDefault, seekbarVolume,
          tvSsekbarProgres, tvTitleDailog);
    }
    // id is the lookup that failed. With the reset button present but no seek bar, it is
    // R.id.seekbar_volume, and the message carries that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
