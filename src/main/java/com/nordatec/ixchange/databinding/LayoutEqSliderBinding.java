/*
 * Holds typed references to the equalizer slider layout. inflate builds the view tree and hands it
 * to bind, which finds the seek bar and both text views under the root before calling the private
 * constructor, so every public field is non-null once a binding exists. The root must be a
 * SliderLayout, and a missing child stops binding with a NullPointerException naming that child's
 * id.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.utils.SliderLayout;

public final class LayoutEqSliderBinding implements ViewBinding {
  @NonNull
  private final SliderLayout rootView;

  @NonNull
  public final SeekBar sbSlider;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private LayoutEqSliderBinding(@NonNull SliderLayout rootView, @NonNull SeekBar sbSlider,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.sbSlider = sbSlider;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public SliderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEqSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEqSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater create layout params suited
    // to that parent without adding the view; the addView below does the attaching, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_eq_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEqSliderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.sb_slider;
      SeekBar sbSlider = ViewBindings.findChildViewById(rootView, id);
      if (sbSlider == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a SliderLayout, even after all
      // three children were found.
      return new LayoutEqSliderBinding((SliderLayout) rootView, sbSlider, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
