/*
 * Binds the upgrade progress layout, whose only view is its root ProgressBar, so bind needs no id
 * lookup and exposes that same object both as rootView and as pbUpgrade.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordatec.ixchange.R;

public final class ProgressbarUpgradeBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar pbUpgrade;

  private ProgressbarUpgradeBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar pbUpgrade) {
    this.rootView = rootView;
    this.pbUpgrade = pbUpgrade;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progressbar_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarUpgradeBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are null; here it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ProgressBar throws ClassCastException here, and there are no children
    // to check.
    ProgressBar pbUpgrade = (ProgressBar) rootView;

    return new ProgressbarUpgradeBinding((ProgressBar) rootView, pbUpgrade);
  }
}
