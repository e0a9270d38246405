/*
 * Inflates or binds the activity_voice_command layout and exposes its single required Switch
 * together with the LinearLayout root. Both inflate overloads end in bind, which checks that the
 * switch exists before building the holder, so every instance holds non-null views.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class ActivityVoiceCommandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchVoiceCommand;

  private ActivityVoiceCommandBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchVoiceCommand) {
    this.rootView = rootView;
    this.switchVoiceCommand = switchVoiceCommand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater derive layout params from parent
    // while still returning the layout's own root, which bind needs; attaching happens on the next
    // lines instead.
    View root = inflater.inflate(R.layout.activity_voice_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCommandBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.switch_voice_command;
      Switch switchVoiceCommand = ViewBindings.findChildViewById(rootView, id);
      if (switchVoiceCommand == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException, even after the switch was found.
      return new ActivityVoiceCommandBinding((LinearLayout) rootView, switchVoiceCommand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
