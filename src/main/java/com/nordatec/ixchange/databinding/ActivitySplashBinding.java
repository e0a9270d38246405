/*
 * Binds the splash layout, R.layout.activity_splash, to typed fields: a Group, two images, three
 * texts, and the ConstraintLayout root exposed twice. inflate builds the tree and hands its root
 * to bind. bind looks up the child views by id in a fixed order and returns the holder only when
 * all are found; otherwise it throws for the first missing id.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Group advGroup;

  @NonNull
  public final ImageView imageTemp;

  /**
   * Public reference to the root. bind passes the same cast root object for both this field and
   * rootView_, so this field and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvTimer;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Group advGroup,
      @NonNull ImageView imageTemp, @NonNull ConstraintLayout rootView2,
      @NonNull ImageView splashImage, @NonNull TextView tvClose, @NonNull TextView tvReadMore,
      @NonNull TextView tvTimer) {
    // The parameter named rootView fills rootView_, and rootView2 fills the public rootView field.
    this.rootView_ = rootView;
    this.advGroup = advGroup;
    this.imageTemp = imageTemp;
    this.rootView = rootView2;
    this.splashImage = splashImage;
    this.tvClose = tvClose;
    this.tvReadMore = tvReadMore;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false. parent only supplies
    // layout params here, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adv_group;
      Group advGroup = ViewBindings.findChildViewById(rootView, id);
      if (advGroup == null) {
        break missingId;
      }

      id = R.id.image_temp;
      ImageView imageTemp = ViewBindings.findChildViewById(rootView, id);
      if (imageTemp == null) {
        break missingId;
      }

      // The root is cast here, after two lookups. A root that is not a ConstraintLayout but holds
      // adv_group and image_temp throws ClassCastException at this line instead of the
      // missing-view exception.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.splashImage;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Casts the root again for rootView_; both casts yield the same object.
      return new ActivitySplashBinding((ConstraintLayout) rootView, advGroup, imageTemp, rootView2,
          splashImage, tvClose, tvReadMore, tvTimer);
    }
    // Example: "Missing required view with ID: com.nordatec.ixchange:id/tv_timer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
