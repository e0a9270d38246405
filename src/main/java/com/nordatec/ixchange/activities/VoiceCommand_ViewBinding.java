/*
 * Binds the VoiceCommand screen's views and forwards its voice command switch to the activity. The
 * constructor looks up the toolbar, title and switch in the given root view and attaches a
 * checked-change listener. unbind clears those fields and detaches the listener. It may run only
 * once per binding.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class VoiceCommand_ViewBinding implements Unbinder {
  private VoiceCommand target;

  private View switchView;

  /**
   * With no root view given, it searches the activity window's decor view, which holds the whole
   * content layout.
   */
  public VoiceCommand_ViewBinding(VoiceCommand target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceCommand_ViewBinding(final VoiceCommand target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The description string names both the field and the method, so a missing view is reported
    // for both bindings.
    View view = Utils.findRequiredView(source, R.id.switch_voice_command, "field 'switchVoiceCommand' and method 'setVoiceCommand'");
    target.switchVoiceCommand = Utils.castView(view, R.id.switch_voice_command, "field 'switchVoiceCommand'", Switch.class);
    switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setVoiceCommand(isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and nulling the field first makes a second unbind call fail with an
    // IllegalStateException instead of clearing the fields twice.
    VoiceCommand target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.switchVoiceCommand = null;

    ((CompoundButton) switchView).setOnCheckedChangeListener(null);
    switchView = null;
  }
}
