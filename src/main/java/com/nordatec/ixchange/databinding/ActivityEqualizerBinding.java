/*
 * Holds typed references to the equalizer layout: a ListView, a save Button, an ImageView, two
 * inner containers, five slider sections and five TextViews, under a LinearLayout root. inflate
 * creates the view tree and passes it to bind, which can also take a root inflated elsewhere. bind
 * finds each child by resource ID in field order and stops at the first one missing. The five
 * slider sections are found as plain views and each is handed to LayoutEqSliderBinding.bind, so
 * this binding stores nested bindings for them rather than raw views. An instance exists only once
 * every lookup has succeeded.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class ActivityEqualizerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fills it by casting its argument, so any root other than a
   * LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bandsList;

  @NonNull
  public final Button btnEqualizerSave;

  @NonNull
  public final ImageView ivEqualizerVc;

  @NonNull
  public final LinearLayout layoutEqualizer1;

  /**
   * Unlike the first container this one is a RelativeLayout, so the view with this ID must be of
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutEqualizer2;

  /**
   * Stores a nested binding, not a view; bind finds the view with ID seekbar_1 and wraps it with
   * LayoutEqSliderBinding.bind, and seekbar2 to seekbar5 are filled the same way.
   */
  @NonNull
  public final LayoutEqSliderBinding seekbar1;

  @NonNull
  public final LayoutEqSliderBinding seekbar2;

  @NonNull
  public final LayoutEqSliderBinding seekbar3;

  @NonNull
  public final LayoutEqSliderBinding seekbar4;

  @NonNull
  public final LayoutEqSliderBinding seekbar5;

  /**
   * Five labels numbered like the five sliders; nothing in this class ties textSeekN to seekbarN,
   * so any pairing is kept by the code that uses both.
   */
  @NonNull
  public final TextView textSeek1;

  @NonNull
  public final TextView textSeek2;

  @NonNull
  public final TextView textSeek3;

  @NonNull
  public final TextView textSeek4;

  @NonNull
  public final TextView textSeek5;

  private ActivityEqualizerBinding(@NonNull LinearLayout rootView, @NonNull ListView bandsList,
      @NonNull Button btnEqualizerSave, @NonNull ImageView ivEqualizerVc,
      @NonNull LinearLayout layoutEqualizer1, @NonNull RelativeLayout layoutEqualizer2,
      @NonNull LayoutEqSliderBinding seekbar1, @NonNull LayoutEqSliderBinding seekbar2,
      @NonNull LayoutEqSliderBinding seekbar3, @NonNull LayoutEqSliderBinding seekbar4,
      @NonNull LayoutEqSliderBinding seekbar5, @NonNull TextView textSeek1,
      @NonNull TextView textSeek2, @NonNull TextView textSeek3, @NonNull TextView textSeek4,
      @NonNull TextView textSeek5) {
    this.rootView = rootView;
    this.bandsList = bandsList;
    this.btnEqualizerSave = btnEqualizerSave;
    this.ivEqualizerVc = ivEqualizerVc;
    this.layoutEqualizer1 = layoutEqualizer1;
    this.layoutEqualizer2 = layoutEqualizer2;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.seekbar5 = seekbar5;
    this.textSeek1 = textSeek1;
    this.textSeek2 = textSeek2;
    this.textSeek3 = textSeek3;
    this.textSeek4 = textSeek4;
    this.textSeek5 = textSeek5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only so the inflater can fit layout params to it, with attachment always off;
   * addView runs only when attachToParent is true, and then a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_equalizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEqualizerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the first missing ID, which the
    // code after the block reports.
    missingId: {
      id = R.id.bandsList;
      ListView bandsList = ViewBindings.findChildViewById(rootView, id);
      if (bandsList == null) {
        break missingId;
      }

      id = R.id.btn_equalizer_save;
      Button btnEqualizerSave = ViewBindings.findChildViewById(rootView, id);
      if (btnEqualizerSave == null) {
        break missingId;
      }

      id = R.id.iv_equalizer_vc;
      ImageView ivEqualizerVc = ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizerVc == null) {
        break missingId;
      }

      id = R.id.layout_equalizer_1;
      LinearLayout layoutEqualizer1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEqualizer1 == null) {
        break missingId;
      }

      id = R.id.layout_equalizer_2;
      RelativeLayout layoutEqualizer2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEqualizer2 == null) {
        break missingId;
      }

      id = R.id.seekbar_1;
      // Found as a plain View because it is the root of a slider section; the null check comes
      // first so the wrapping below only ever sees a view that was found.
      View seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }
      // Exceptions thrown by LayoutEqSliderBinding.bind are not caught here; they leave this
      // method directly and skip the missing-view message below.
      LayoutEqSliderBinding binding_seekbar1 = LayoutEqSliderBinding.bind(seekbar1);

      id = R.id.seekbar_2;
      View seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }
      LayoutEqSliderBinding binding_seekbar2 = LayoutEqSliderBinding.bind(seekbar2);

      id = R.id.seekbar_3;
      View seekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3 == null) {
        break missingId;
      }
      LayoutEqSliderBinding binding_seekbar3 = LayoutEqSliderBinding.bind(seekbar3);

      id = R.id.seekbar_4;
      View seekbar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar4 == null) {
        break missingId;
      }
      LayoutEqSliderBinding binding_seekbar4 = LayoutEqSliderBinding.bind(seekbar4);

      id = R.id.seekbar_5;
      View seekbar5 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar5 == null) {
        break missingId;
      }
      LayoutEqSliderBinding binding_seekbar5 = LayoutEqSliderBinding.bind(seekbar5);

      id = R.id.text_seek1;
      TextView textSeek1 = ViewBindings.findChildViewById(rootView, id);
      if (textSeek1 == null) {
        break missingId;
      }

      id = R.id.text_seek2;
      TextView textSeek2 = ViewBindings.findChildViewById(rootView, id);
      if (textSeek2 == null) {
        break missingId;
      }

      id = R.id.text_seek3;
      TextView textSeek3 = ViewBindings.findChildViewById(rootView, id);
      if (textSeek3 == null) {
        break missingId;
      }

      id = R.id.text_seek4;
      TextView textSeek4 = ViewBindings.findChildViewById(rootView, id);
      if (textSeek4 == null) {
        break missingId;
      }

      id = R.id.text_seek5;
      TextView textSeek5 = ViewBindings.findChildViewById(rootView, id);
      if (textSeek5 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the five slider bindings and five
      // TextViews share types, so a swap would compile but attach a field to the wrong view.
      return new ActivityEqualizerBinding((LinearLayout) rootView, bandsList, btnEqualizerSave,
          ivEqualizerVc, layoutEqualizer1, layoutEqualizer2, binding_seekbar1, binding_seekbar2,
          binding_seekbar3, binding_seekbar4, binding_seekbar5, textSeek1, textSeek2, textSeek3,
          textSeek4, textSeek5);
    }
    // Resource name of the first missing ID, so the message names the view instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
