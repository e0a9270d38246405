/*
 * Wraps the progress bar layout, whose RelativeLayout root is exposed twice: privately as rootView
 * and publicly as lProgressBar. inflate builds the tree and passes it to bind, which needs one
 * ProgressBar child and otherwise throws a NullPointerException naming its id.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

@SuppressWarnings("NullableProblems")
public final class LayoutProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lProgressBar;

  @NonNull
  public final ProgressBar pbProgressBar;

  private LayoutProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lProgressBar, @NonNull ProgressBar pbProgressBar) {
    this.rootView = rootView;
    this.lProgressBar = lProgressBar;
    this.pbProgressBar = pbProgressBar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBarBinding bind(@NonNull View rootView) {
    // The root view itself is the progress bar layout.
    RelativeLayout lProgressBar = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.pb_progress_bar;
      // findChildViewById searches only below the root, which is why the root's own layout is
      // taken by cast above rather than looked up by id.
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      return new LayoutProgressBarBinding((RelativeLayout) rootView, lProgressBar, pbProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
