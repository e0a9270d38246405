/*
 * Exposes seven views of a layout under a LinearLayout root: a ListView, a button, an ImageView,
 * three SwitchCompat toggles and a TextView. inflate builds the tree and hands it to bind, which
 * walks the ids in field order. bind returns a binding only when every view is found; otherwise it
 * throws naming the first missing id. Callers then read the public final fields and call getRoot
 * to obtain the top view.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class ActivityBassBoosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bandsList;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView ivRemoteControl;

  @NonNull
  public final SwitchCompat switch3d;

  @NonNull
  public final SwitchCompat switchBassBooster;

  @NonNull
  public final SwitchCompat switchEqualizer;

  @NonNull
  public final TextView txtInfo;

  /**
   * Constructor arguments arrive already non-null from bind, which is the only caller of this
   * private constructor.
   */
  private ActivityBassBoosterBinding(@NonNull LinearLayout rootView, @NonNull ListView bandsList,
      @NonNull Button btnEdit, @NonNull ImageView ivRemoteControl, @NonNull SwitchCompat switch3d,
      @NonNull SwitchCompat switchBassBooster, @NonNull SwitchCompat switchEqualizer,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.bandsList = bandsList;
    this.btnEdit = btnEdit;
    this.ivRemoteControl = ivRemoteControl;
    this.switch3d = switch3d;
    this.switchBassBooster = switchBassBooster;
    this.switchEqualizer = switchEqualizer;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBassBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBassBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bass_booster, parent, false);
    // Checked after inflation, so a true flag with a null parent fails only here, after the layout
    // was already built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBassBoosterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids mix naming styles (bandsList, btn_edit, txtInfo); each must match the layout's id
    // exactly or its lookup returns null.
    missingId: {
      id = R.id.bandsList;
      ListView bandsList = ViewBindings.findChildViewById(rootView, id);
      if (bandsList == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.iv_remote_control;
      ImageView ivRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteControl == null) {
        break missingId;
      }

      // Three SwitchCompat lookups follow one another; a layout that drops any toggle fails at
      // that step even if later views exist.
      id = R.id.switch_3d;
      SwitchCompat switch3d = ViewBindings.findChildViewById(rootView, id);
      if (switch3d == null) {
        break missingId;
      }

      id = R.id.switch_bass_booster;
      SwitchCompat switchBassBooster = ViewBindings.findChildViewById(rootView, id);
      if (switchBassBooster == null) {
        break missingId;
      }

      id = R.id.switch_equalizer;
      SwitchCompat switchEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (switchEqualizer == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // Seven views plus the cast root map one-to-one onto the constructor's parameters in the
      // same order.
      return new ActivityBassBoosterBinding((LinearLayout) rootView, bandsList, btnEdit,
          ivRemoteControl, switch3d, switchBassBooster, switchEqualizer, txtInfo);
    }
    // For example, a layout without switch_equalizer stops at that lookup, so id holds
    // R.id.switch_equalizer and the message ends in id/switch_equalizer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
