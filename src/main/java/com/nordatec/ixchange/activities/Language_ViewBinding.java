/*
 * Fills Language's toolbar and title fields from a view tree, and clears them again on unbind.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

/**
 * Binding for Language: the toolbar and its title. The list is looked up by the screen itself.
 */
public class Language_ViewBinding implements Unbinder {
  private Language target;

  public Language_ViewBinding(Language target) {
    // With no view given, the lookup runs over the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public Language_ViewBinding(Language target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    Language target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
