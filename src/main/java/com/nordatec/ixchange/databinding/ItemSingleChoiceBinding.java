/*
 * Gives typed access to the item_single_choice layout: a LinearLayout root, a CircleImageView, a
 * RadioButton and a title TextView. bind casts the root first and then looks up the three children
 * by id in order. It returns a binding only when all are present, and otherwise throws with the
 * name of the first id it could not find.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvTitle;

  private ItemSingleChoiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull CircleImageView profileImage, @NonNull RadioButton radioButton,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.profileImage = profileImage;
    this.radioButton = radioButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root. With
    // attachToParent true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleChoiceBinding bind(@NonNull View rootView) {
    // itemLayout is the root itself, not a looked-up child, so itemLayout and rootView end up as
    // the same object. The cast runs before any id check, so a root of another type throws
    // ClassCastException first.
    LinearLayout itemLayout = (LinearLayout) rootView;

    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSingleChoiceBinding((LinearLayout) rootView, itemLayout, profileImage,
          radioButton, tvTitle);
    }
    // With the profile image found but no radio button, id is R.id.radioButton and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
