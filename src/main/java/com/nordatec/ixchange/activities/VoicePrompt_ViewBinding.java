/*
 * Binds the VoicePrompt screen's toolbar, title and audio prompt switch and routes clicks on the
 * remote-control icon to setVolume. The constructor looks up each view in the given root and
 * throws if one is missing. unbind clears the fields and detaches the click listener. It may run
 * only once per binding.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class VoicePrompt_ViewBinding implements Unbinder {
  private VoicePrompt target;

  private View ivRemoteControlView;

  public VoicePrompt_ViewBinding(VoicePrompt target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoicePrompt_ViewBinding(final VoicePrompt target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.switchAudioPrompt = Utils.findRequiredViewAsType(source, R.id.switch_audio_prompt, "field 'switchAudioPrompt'", SwitchCompat.class);
    View view = Utils.findRequiredView(source, R.id.iv_remote_control, "method 'setVolume'");
    ivRemoteControlView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks, so a double tap does not
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setVolume();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing the fields makes a second unbind fail with an
    // IllegalStateException.
    VoicePrompt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.switchAudioPrompt = null;

    ivRemoteControlView.setOnClickListener(null);
    ivRemoteControlView = null;
  }
}
