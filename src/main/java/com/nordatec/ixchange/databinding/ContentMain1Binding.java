/*
 * Inflates or binds the content_main1 layout and holds its Button, ProgressBar, rc and TextView
 * with the root view. Unlike the other bindings, the root is a RelativeLayout, which getRoot
 * returns and bind casts to. inflate hands the inflated root to bind, which finds the four
 * children in order and throws naming the first missing ID.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

/**
 * Holder whose fields are fixed at construction; the private constructor leaves bind as the only
 * way to create one.
 */
public final class ContentMain1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final TextView textView;

  private ContentMain1Binding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rc, @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.rc = rc;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMain1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs the layout params only; inflating with attach false returns the
    // RelativeLayout root itself, which bind requires.
    View root = inflater.inflate(R.layout.content_main1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMain1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // As with the earlier lookups, id is set first, so a null result here reports the rc ID.
      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if the layout root is another
      // type, even when every child was found.
      return new ContentMain1Binding((RelativeLayout) rootView, button, progressBar, rc, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
