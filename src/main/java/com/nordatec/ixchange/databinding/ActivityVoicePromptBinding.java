/*
 * Inflates or binds the activity_voice_prompt layout and holds its four required child views with
 * the LinearLayout root. inflate hands its result to bind, which looks the children up in a fixed
 * order. bind builds the holder only when all four are found; otherwise it throws and names the
 * first absent ID.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

/**
 * Instances come only from bind through the private constructor, so each field refers to a view
 * inside the same root and none is null.
 */
public final class ActivityVoicePromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemoteControl;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final SwitchCompat switchAudioPrompt;

  private ActivityVoicePromptBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemoteControl, @NonNull ListView listView,
      @NonNull LinearLayout optionLayout, @NonNull SwitchCompat switchAudioPrompt) {
    this.rootView = rootView;
    this.ivRemoteControl = ivRemoteControl;
    this.listView = listView;
    this.optionLayout = optionLayout;
    this.switchAudioPrompt = switchAudioPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build layout params from parent yet
    // return the inflated root itself rather than parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_voice_prompt, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicePromptBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_remote_control;
      ImageView ivRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteControl == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so after a break it names the lookup that failed; for
      // example, if iv_remote_control is found but listView is not, the exception names the
      // listView ID.
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.switch_audio_prompt;
      SwitchCompat switchAudioPrompt = ViewBindings.findChildViewById(rootView, id);
      if (switchAudioPrompt == null) {
        break missingId;
      }

      return new ActivityVoicePromptBinding((LinearLayout) rootView, ivRemoteControl, listView,
          optionLayout, switchAudioPrompt);
    }
    // getResourceName gives the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
